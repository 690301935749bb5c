package com.zalvalin.petpanion.model;

/**
 * One stored symptom checker answer in SymptomAnswerResponse "data" (question_id, answer, files);
 * the same record the app sends as SymptomCheckerAnswer.
 */
public class SymptomAnswerModel extends SymptomCheckerAnswer {
}
