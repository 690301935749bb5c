package com.zalvalin.petpanion.model.reqDTO.happinessReq;

/**
 * The answer to one happiness question (question_id, answers); same shape as the dental one.
 */
public class Question extends com.zalvalin.petpanion.model.reqDTO.dentalWellnessReq.Question {
}
