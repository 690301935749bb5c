/*
 * Shows a chat with one vet, taking the conversation key and vet record from the launching intent.
 * A value listener loads every message under message/<conversationKey> and reloads the whole list
 * on each change. A child listener, attached five seconds later, appends messages whose keys the
 * full load has not recorded. Text and image sends both go through createChat, which writes the
 * message and the conversation summary in one multi-path update. Images are first uploaded through
 * MediaManager and sent as their URL with type 2. onDestroy cancels the delayed task and detaches
 * both database listeners.
 */
package com.zalvalin.petpanion.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cloudinary.android.MediaManager;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.VetChatAdapter;
import com.zalvalin.petpanion.model.chatModel.ConversationModel;
import com.zalvalin.petpanion.model.chatModel.MessageModel;
import com.zalvalin.petpanion.model.FindVetData;
import com.zalvalin.petpanion.utils.DateTimeUtils;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import gun0912.tedbottompicker.TedBottomPicker;
import gun0912.tedbottompicker.TedBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VetChatActivity extends AppCompatActivity implements TextWatcher {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.iv_vet)
    ImageView ivVet;
    @BindView(R.id.tv_vet_name)
    TextViewPetPanionBold tvVetName;
    @BindView(R.id.tv_status)
    TextViewPetPanionRegular tvStatus;
    @BindView(R.id.et_chat_box)
    EditText etChatBox;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.iv_attachment)
    ImageView ivAttachment;
    VetChatAdapter vetChatAdapter;
    DatabaseReference databaseRef;
    String conversationKey;
    FindVetData vetData;
    /**
     * Keys of the messages loaded by the full fetch, each mapped to itself and used as a set so
     * the child listener can skip them; entries are added but never removed.
     */
    HashMap<String, String> mapAddedChild;
    /**
     * Backs the adapter and is filled by both listeners; the full fetch clears and rebuilds it.
     */
    ArrayList<MessageModel> messageList;
    SharedPreference sharedPreference;
    Handler handler;
    /**
     * Kept so that onDestroy can cancel the task if the screen closes before the five-second delay
     * runs out.
     */
    Runnable childListenerTask;
    /**
     * Each query is stored with its listener so that onDestroy can detach exactly what was
     * attached.
     */
    Query allMessagesQuery;
    ValueEventListener allMessagesListener;
    Query singleMessageQuery;
    ChildEventListener singleMessageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vet_chat);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, this.getClass().getSimpleName());
        // init attaches the database listener before setChatAdpater creates messageList and the
        // adapter. This works because the listener's callbacks reach the main thread only after
        // onCreate returns.
        init();
        setChatAdpater();
    }

    void init() {
        sharedPreference = SharedPreference.getInstance(this);
        databaseRef = FirebaseDatabase.getInstance().getReference();
        // The intent must supply both conversationKey and vet_data, since every database path and
        // setVetDetail depend on them.
        conversationKey = getIntent().getStringExtra("conversationKey");
        vetData = (FindVetData) getIntent().getSerializableExtra("vet_data");
        // The activity is its own TextWatcher, which shows or hides the send button as the text
        // changes.
        etChatBox.addTextChangedListener(this);
        setVetDetail();
        fetchAllConversation();

        handler = new Handler();
        childListenerTask = new Runnable() {
            @Override
            public void run() {
                createChildNodeSendSingleMessage();
            }
        };
        // The delay is 5000 ms, so the child listener starts only after the full fetch has had
        // time to fill mapAddedChild, which its filter depends on.
        handler.postDelayed(childListenerTask, 5000);
    }

    void setVetDetail() {
        // The displayed name is the first and last name joined by one space.
        tvVetName.setText(vetData.getFName() + " " + vetData.getLName());
        // The photo is loaded only when a URL exists; otherwise ivVet keeps whatever the layout
        // sets.
        if (vetData.getUserImage() != null) {
            Glide.with(this).load(vetData.getUserImage()).into(ivVet);
        }
    }

    void setChatAdpater() {
        messageList = new ArrayList<>();
        vetChatAdapter = new VetChatAdapter(this, messageList);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        rvChat.setAdapter(vetChatAdapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_attachment, R.id.iv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_send:
                // Type 1 marks a text message. Clearing the box afterwards also fires
                // afterTextChanged, which hides the button again.
                createChat(1, etChatBox.getText().toString());
                etChatBox.getText().clear();
                ivSend.setVisibility(View.GONE);
                break;
            case R.id.iv_attachment:
                showSingleImage();
                break;
        }
    }

    /**
     * orderByKey sorts by push key, and push keys are time-based, so messages come back oldest
     * first.
     */
    void fetchAllConversation() {
        progressbar.setVisibility(View.VISIBLE);
        mapAddedChild = new HashMap<>();
        Query query = databaseRef
                .child("message")
                .child(conversationKey)
                .orderByKey();
        // This listener stays attached until onDestroy and fires again on every change under the
        // node, rebuilding the whole list each time.
        allMessagesQuery = query;
        allMessagesListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                progressbar.setVisibility(View.GONE);
                // When the node has no children, the current list and the progress state are left
                // as they are.
                if (snapshot.getChildrenCount() > 0) {
                    // Clearing before refilling keeps repeated firings of this listener from
                    // duplicating messages.
                    messageList.clear();

                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        mapAddedChild.put(dataSnapshot.getKey(), dataSnapshot.getKey());

                        MessageModel messageModel = dataSnapshot.getValue(MessageModel.class);
                        messageList.add(messageModel);
                    }
                    vetChatAdapter.setData(messageList);
                    // Scrolls to the last item; this branch only runs with at least one child, so
                    // the index is zero or more.
                    rvChat.scrollToPosition(vetChatAdapter.getItemCount() - 1);

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                progressbar.setVisibility(View.GONE);

            }
        };
        query.addValueEventListener(allMessagesListener);
    }

    /**
     * Attaches a child listener to a query limited to the first child under the conversation's
     * message node.
     */
    void createChildNodeSendSingleMessage() {
        Query query = databaseRef
                .child("message")
                .child(conversationKey)
                .limitToFirst(1);

        singleMessageQuery = query;
        singleMessageListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                // Every callback hides the progress bar, whatever event arrives.
                progressbar.setVisibility(View.GONE);
                Log.e("on_child_added", snapshot + "");
                // Skip messages that were already loaded by the full fetch
                if (snapshot.getChildrenCount() > 0 && !mapAddedChild.containsKey(snapshot.getKey())) {
                    MessageModel messageModel = snapshot.getValue(MessageModel.class);
                    // The message goes into the shared list, so the next firing of the full-fetch
                    // listener rebuilds it together with the rest.
                    messageList.add(messageModel);
                    vetChatAdapter.setData(messageList);
                    rvChat.scrollToPosition(vetChatAdapter.getItemCount() - 1);
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                progressbar.setVisibility(View.GONE);
                Log.e("on_child_changed" + " --" + conversationKey, snapshot + "");
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                progressbar.setVisibility(View.GONE);
                Log.e("on_child_removed --", snapshot + "");
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                progressbar.setVisibility(View.GONE);
                Log.e("on_child_moved", snapshot + "");
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                progressbar.setVisibility(View.GONE);
                Log.e("on_child_added", error.getMessage() + "");
            }
        };
        query.addChildEventListener(singleMessageListener);
    }

    /**
     * type is 1 for typed text and 2 for an uploaded image URL; message holds the text or the URL.
     */
    void createChat(int type, String message) {

        MessageModel messageModel = new MessageModel();
        messageModel.setDate(DateTimeUtils.getCurrentTimeStamp());
        messageModel.setMessage(message);
        messageModel.setMessageType(type);
        messageModel.setUserID(sharedPreference.getString("uid"));

        ConversationModel conversationModel = new ConversationModel();
        conversationModel.setDate(DateTimeUtils.getCurrentTimeStamp());
        conversationModel.setLastMessage(message);
        conversationModel.setMessageType(type);
        conversationModel.setMyUID(sharedPreference.getString("uid"));
        conversationModel.setOtherUID(vetData.getUid());

        // push().getKey() only generates a new unique key on the device; nothing is written until
        // updateChildren.
        String key = databaseRef
                .child("message")
                .child(conversationKey)
                .push().getKey();
        // A multi-path update applies both writes together, so the message and the conversation
        // summary either both land or both fail.
        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put("/message/" + conversationKey + "/" + key, messageModel);
        // The conversation node is overwritten on each send, so it always holds the latest
        // message, its type and the two user ids.
        childUpdates.put("/conversation/" + conversationKey + "/", conversationModel);

        // The sent message is not added locally; it appears when the write triggers the value
        // listener's rebuild.
        databaseRef.updateChildren(childUpdates)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        Log.e("Success", unused + "");
                        // The progress bar is hidden on both outcomes because the image path shows
                        // it while uploading.
                        progressbar.setVisibility(View.GONE);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("Failure", e.getMessage() + "");
                        progressbar.setVisibility(View.GONE);
                    }
                });
    }

    private void showSingleImage() {
        TedBottomPicker.with(this)
                .show(new TedBottomSheetDialogFragment.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(Uri uri) {
                        // The chosen image is uploaded first, and the chat message is created only
                        // from the result of a successful upload.
                        MediaManager.get().upload(uri).callback(new UploadCallback() {
                            @Override
                            public void onStart(String s) {
                                // Shown when the upload starts; it is hidden again on error, or
                                // after createChat's write completes.
                                progressbar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onProgress(String s, long l, long l1) {
                                Double progress = (double) l / l1;
                            }

                            @Override
                            public void onSuccess(String requestId, Map resultData) {
                                Log.e("imageUrl", (String) resultData.get("url"));
                                // The url entry of the upload result becomes the message text,
                                // sent with type 2.
                                createChat(2, (String) resultData.get("url"));
                            }

                            @Override
                            public void onError(String s, ErrorInfo errorInfo) {
                                progressbar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onReschedule(String s, ErrorInfo errorInfo) {
                            }
                        }).dispatch();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending task stops the child listener from being attached after the
        // screen is gone.
        if (handler != null) handler.removeCallbacks(childListenerTask);
        // Each query field is set together with its listener, so a non-null listener means its
        // query can be used to detach it.
        if (allMessagesListener != null) allMessagesQuery.removeEventListener(allMessagesListener);
        if (singleMessageListener != null) singleMessageQuery.removeEventListener(singleMessageListener);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Hides the send button whenever the box is empty before an edit.
        if (etChatBox.getText().toString().isEmpty()) ivSend.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The button's visibility tracks the box contents: typing "a" shows it, and deleting back
        // to empty hides it.
        if (etChatBox.getText().toString().isEmpty()) ivSend.setVisibility(View.GONE);
        else ivSend.setVisibility(View.VISIBLE);
    }
}
