package org.kp.consumer.android.ivvsharedlibrary.features.chat

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.ViewModelFactory2
import org.kp.consumer.android.ivvsharedlibrary.databinding.ChatBinding
import org.kp.consumer.android.ivvsharedlibrary.features.ConferenceViewModel
import org.kp.consumer.android.ivvsharedlibrary.features.VideoFragment
import org.kp.consumer.android.ivvsharedlibrary.features.participants.ParticipantsViewModel
import org.kp.consumer.android.ivvsharedlibrary.model.ChatMessageModel
import org.kp.consumer.android.ivvsharedlibrary.model.Participant
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class ChatFragment: Fragment() {
    private lateinit var videoViewModel: ConferenceViewModel
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var participantViewModel: ParticipantsViewModel
    private lateinit var chatMessagesAdapter: ChatMessagesAdapter
    private lateinit var chatLayoutManager: LinearLayoutManager
    private lateinit var chatParticipantLayoutManager: LinearLayoutManager

    private var shouldScrollOnLayout: Boolean = false

    private var chatListHeight = 0
    private lateinit var activity: Activity

    private lateinit var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener

    private var lastChatUpdateTime = System.currentTimeMillis()
    private val handler = Handler()

    var chatMessagesList: List<ChatMessageModel>? = null
    val privateChatAdapter = ChatParticipantAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_chat, container, false)
        ChatBinding.bind(view)

        videoViewModel = activity.run {
            ViewModelProvider(
                requireActivity(),
                ViewModelFactory2.getInstance(activity.application)
            ).get(ConferenceViewModel::class.java)
        }
        chatViewModel = activity.run {
            ViewModelProvider(
                requireActivity(),
                ViewModelFactory2.getInstance(activity.application)
            ).get(ChatViewModel::class.java)
        }

        participantViewModel = activity.run {
            ViewModelProvider(
                requireActivity(),
                ViewModelFactory2.getInstance(activity.application)
            ).get(ParticipantsViewModel::class.java)
        }

        videoViewModel.receivedChatMessagesObservable.observe(viewLifecycleOwner, Observer {
            it?.let { chatList ->
                if (chatList.isNotEmpty()) {
                    chatMessagesList = chatList
                    updateChatMessages(chatViewModel.selectedUser.uuid)
                }
            }
        })

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<RecyclerView>(R.id.chat_messages_list)?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
        hideKeyboard()
    }


    override fun onResume() {
        super.onResume()

        val messageInput = requireView().findViewById<EditText>(R.id.message_input)
        updateSendButton(messageInput.text.toString())

        handler.postDelayed({
            view?.findViewById<RecyclerView>(R.id.chat_messages_list)?.let {
                val rect = Rect()
                it.getWindowVisibleDisplayFrame(rect)
                chatListHeight = it.height
            }
        }, 300)

        keyboardListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            var wasKeyboardOpen = isKeyboardOpen()
            override fun onGlobalLayout() {
                val isKeyboardOpen = isKeyboardOpen()
                if (isKeyboardOpen == wasKeyboardOpen){
                    return
                }
                if (!isKeyboardOpen) {
                    scrollChatToBottom()
                }
                wasKeyboardOpen = isKeyboardOpen
            }
        }

        view?.findViewById<RecyclerView>(R.id.chat_messages_list)?.viewTreeObserver?.addOnGlobalLayoutListener(
            keyboardListener
        )

        selectUser(chatViewModel.selectedUser, true)
    }

    fun isKeyboardOpen(): Boolean {
        val r = Rect()
        requireView().findViewById<RecyclerView>(R.id.chat_messages_list).getWindowVisibleDisplayFrame(r)
        val heightDiff = requireView().findViewById<RecyclerView>(R.id.chat_messages_list).height - r.height()
        val insetHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics))
        // The list shrinks below its measured height while the keyboard is shown
        return requireView().findViewById<RecyclerView>(R.id.chat_messages_list).height < chatListHeight
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chatLayoutManager = LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true)
        val isBehavioralVisit = videoViewModel.conferenceResponse?.appointment?.visitType == "HCA"
        chatMessagesAdapter = ChatMessagesAdapter(isBehavioralVisit)

        participantViewModel.chatItems.observe(viewLifecycleOwner, Observer { items ->
            this.chatMessagesAdapter.updateParticipants(participantViewModel.participantList)
            updateCallInBanner()
        })
        refreshParticipants()

        requireView().findViewById<RecyclerView>(R.id.chat_messages_list).apply {
            itemAnimator = null
            layoutManager = chatLayoutManager
            adapter = chatMessagesAdapter
        }

        val message = chatViewModel.chatMessageMap[chatViewModel.selectedUser.id].orEmpty()
        requireView().findViewById<EditText>(R.id.message_input).setText(message)

        requireView().findViewById<RecyclerView>(R.id.chat_messages_list).addOnLayoutChangeListener( object : View.OnLayoutChangeListener{
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                if (shouldScrollOnLayout) {
                    scrollChatToBottom()
                    shouldScrollOnLayout = false
                }
            }
        })

        requireView().findViewById<EditText>(R.id.message_input).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                shouldScrollOnLayout = true
            }
        }

        requireView().findViewById<EditText>(R.id.message_input).setOnClickListener {
            shouldScrollOnLayout = true
        }

        requireView().findViewById<EditText>(R.id.message_input).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSendButton(editable.toString())
                chatViewModel.chatMessageMap[chatViewModel.selectedUser.id] =
                    editable.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                updateSendButton(s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (requireView().findViewById<RecyclerView>(R.id.participant_chat_list).visibility == View.VISIBLE) {
                    hidePrivateChatPanel()
                }
                updateSendButton(s.toString())
            }

        })

        requireView().findViewById<Button>(R.id.send_button).setOnClickListener {
            Logger2.step({ "Tap the \"" + requireView().findViewById<Button>(R.id.send_button).text + "\" button" })
            hidePrivateChatPanel()
            if (requireView().findViewById<EditText>(R.id.message_input).text.toString().isEmpty()) {
                return@setOnClickListener
            }
            if (chatViewModel.selectedUser.name == "Everyone") {
                videoViewModel.sendChatMessage(
                    requireView().findViewById<EditText>(R.id.message_input).text.toString(),
                    chatViewModel.selectedUser
                )
            } else {
                val currentUser =
                    videoViewModel.getCurrentUserFromList(participantViewModel.participantList)
                val senderName = currentUser?.name
                val senderId = videoViewModel.conferenceResponse?.signedInUser?.pexipParticipantUUID
                if (senderName != null && senderId != null) {
                    val privateChatMessageModel = ChatMessageModel(
                        requireView().findViewById<EditText>(R.id.message_input).text.toString(),
                        "",
                        senderName,
                        senderId,
                        false
                    )
                    privateChatMessageModel.isPrivate = true
                    privateChatMessageModel.receiverUUID = chatViewModel.selectedUser.uuid
                    privateChatMessageModel.isReceivedMessage = false
                    privateChatMessageModel.timestamp = System.currentTimeMillis()

                    videoViewModel.addChatMessageToList(privateChatMessageModel)
                    sendPrivateMessage(
                        chatViewModel.selectedUser.uuid,
                        requireView().findViewById<EditText>(R.id.message_input).text.toString()
                    )
                } else {
                    val error = "Participant UUID/name could not be found"
                    Toast.makeText(
                        requireContext(),
                        error,
                        Toast.LENGTH_SHORT
                    ).show()
                    Logger2.error({ error })
                }
            }
            requireView().findViewById<EditText>(R.id.message_input).setText("")
            chatViewModel.chatMessageMap.remove(chatViewModel.selectedUser.id)
            hideKeyboard()
        }

        chatParticipantLayoutManager = LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.participant_chat_list).apply {
            itemAnimator = null
            layoutManager = chatParticipantLayoutManager
            adapter = privateChatAdapter
        }

        privateChatAdapter.participantsSelected.observe(viewLifecycleOwner, Observer { event ->
            event?.let {
                it.getContentIfNotHandled()?.let { participant ->
                    selectUser(participant)
                    updateCallInBanner()
                }
            }
        })

        requireView().findViewById<LinearLayout>(R.id.private_picker).setOnClickListener {
            Logger2.step({"Tap the \"" + resources.getString(R.string.kp_everyone_public_chat_selector) + "\" button"})
            privateChatAdapter.updateBadgeInAdapter(videoViewModel.badgeMap)
            showPrivateChatPanel()
        }

        requireView().findViewById<RelativeLayout>(R.id.chat_layout).setOnClickListener {
            Logger2.step({"Tap the \"chat_layout\" button"})
            hidePrivateChatPanel()
        }

        requireView().findViewById<FrameLayout>(R.id.participant_chat_list_layout).setOnClickListener {
            Logger2.step({"Tap the \"participant_chat_list_layout\" button"})
            hidePrivateChatPanel()
        }

        requireView().findViewById<FrameLayout>(R.id.clear_focus_view).setOnClickListener {
            Logger2.step({"Tap the \"clear_focus_view\" button"})
            privateChatAdapter.updateBadgeInAdapter(videoViewModel.badgeMap)
            hidePrivateChatPanel()
        }

        requireView().findViewById<LinearLayout>(R.id.private_picker_layout).setOnFocusChangeListener { _, hasFocus ->
            Logger2.info ( { "private chat focus change $hasFocus" })
            if (!hasFocus) {
                requireView().findViewById<FrameLayout>(R.id.clear_focus_view).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.participant_chat_list).visibility = View.GONE
            }
        }

        updatePrivateChatParticipants(participantViewModel.privateChatParticipantList)

        participantViewModel.updatePrivateChatParticipantList.observe(viewLifecycleOwner, Observer { event ->
            event?.let {
                it.getContentIfNotHandled()?.let { privateChatParticipantList ->
                    updatePrivateChatParticipants(privateChatParticipantList)
                }
            }
        })

        videoViewModel.conferenceResponse?.let { conferenceResponse ->
            if (conferenceResponse.webConfig.httpConfig.featureFlags.privateChat) {
                requireView().findViewById<FrameLayout>(R.id.clear_focus_view).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.chat_participant_header).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.private_picker_layout).visibility = View.VISIBLE
            } else {
                requireView().findViewById<FrameLayout>(R.id.clear_focus_view).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.chat_participant_header).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.private_picker_layout).visibility = View.GONE
            }
        }

        videoViewModel.receivedChatInFragmentToastObservable.observe(viewLifecycleOwner, Observer { event ->
            event?.let {
                it.getContentIfNotHandled()?.let { chatMessageModel ->
                    updateBadges(chatViewModel.selectedUser)
                    if ((chatViewModel.selectedUser.uuid == "Everyone" || chatMessageModel.isPrivate) && (chatViewModel.selectedUser.uuid == chatMessageModel.senderUUID || !chatMessageModel.isPrivate)) {
                        return@let
                    }
                    videoViewModel.chatToastMessage.value = Event2(chatMessageModel)
                }
            }
        })

        videoViewModel.participantLeftChat.observe(viewLifecycleOwner, Observer { event ->
            event?.let {
                it.getContentIfNotHandled()?.let { participant ->
                    if (chatViewModel.selectedUser.uuid == participant.uuid) {
                        selectUser(privateChatAdapter.everyUser)
                    }
                }
            }
        })
    }

    fun hideKeyboard() {
        val inputMethodManager = activity.getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun updateSendButton(message: String?) {
        if (message.isNullOrEmpty()) {
            requireView().findViewById<Button>(R.id.send_button).isEnabled = false
            requireView().findViewById<Button>(R.id.send_button).setBackgroundColor(
                ContextCompat.getColor(activity, R.color.kp_light_gray)
            )
            requireView().findViewById<Button>(R.id.send_button).setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.kp_gray
                )
            )
        } else {
            requireView().findViewById<Button>(R.id.send_button).isEnabled = true
            requireView().findViewById<Button>(R.id.send_button).setBackgroundColor(
                ContextCompat.getColor(activity, R.color.kpblue)
            )
            requireView().findViewById<Button>(R.id.send_button).setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.white
                )
            )
        }
    }

    private fun updatePrivateChatParticipants(participantList: List<Participant>) {
        val privateChatParticipantList = mutableListOf<Participant>()
        var selectedParticipantInList = false
        participantList.forEach {
            if (it.uuid != videoViewModel.conferenceResponse?.signedInUser?.pexipParticipantUUID) {
                privateChatParticipantList.add(it)
            }
            if (it.uuid == chatViewModel.selectedUser.uuid) {
                selectedParticipantInList = true
            }
        }
        if (privateChatAdapter.chatParticipantList.size != privateChatParticipantList.size + 1) {
            hidePrivateChatPanel()
        }
        privateChatAdapter.updateData(
            privateChatParticipantList,
            videoViewModel.badgeMap
        )
        if (selectedParticipantInList) {
            selectUser(chatViewModel.selectedUser)
        } else {
            selectUser(privateChatAdapter.everyUser)
        }
    }

    private fun showPrivateChatPanel() {
        Logger2.info(({"private chat open"}))
        updateBadges(chatViewModel.selectedUser)
        requireView().findViewById<FrameLayout>(R.id.clear_focus_view).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.participant_chat_list_layout).visibility =
            View.VISIBLE
    }

    private fun hidePrivateChatPanel() {
        Logger2.info(({"private chat close"}))
        updateBadges(chatViewModel.selectedUser)
        requireView().findViewById<FrameLayout>(R.id.clear_focus_view).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.participant_chat_list_layout).visibility =
            View.GONE

    }

    private fun sendPrivateMessage(participantUUID: String, message: String) {
        val service = videoViewModel.refreshTokenService
        if (service == null) {
            Logger2.error({"service is null"})
            return
        }

        when (service.state) {
            10 -> {
            }
            else -> {
                return
            }
        }

        service.sendPrivateChatMessage(participantUUID, message)
    }

    private fun scrollChatToBottom() {
        val messagesList = view?.findViewById<RecyclerView>(R.id.chat_messages_list)
        if (messagesList != null && messagesList.childCount > 0) {
            messagesList.scrollToPosition(0)
        }
    }

    private fun updateCallInBanner() {
        if (chatViewModel.shouldDisplayCallInBanner(participantViewModel.participantList)) {
            val callInBannerText = resources.getString(chatViewModel.getCallInTextId())
            requireView().findViewById<TextView>(R.id.call_in_user_info_banner).text=callInBannerText
            requireView().findViewById<TextView>(R.id.call_in_user_info_banner).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.call_in_user_info_banner).visibility = View.GONE
        }
    }

    private fun updateChatMessages(selectedUUID: String) {
        val filteredList = arrayListOf<ChatMessageModel>()
        if (selectedUUID == "Everyone") {
            chatMessagesList?.forEach { message ->
                if (!message.isPrivate) {
                    filteredList.add(message)
                }
            }
        } else {
            chatMessagesList?.forEach { message ->
                if (!message.isPrivate) {
                    return@forEach
                }
                val selectedUserInvolved = (message.receiverUUID == videoViewModel.conferenceResponse?.signedInUser?.pexipParticipantUUID &&
                        message.senderUUID == selectedUUID) ||
                        (message.senderUUID == videoViewModel.conferenceResponse?.signedInUser?.pexipParticipantUUID &&
                                message.receiverUUID == selectedUUID)
                if (!selectedUserInvolved) {
                    return@forEach
                }
                filteredList.add(message)
            }
        }
        privateChatAdapter.updateBadgeInAdapter(videoViewModel.badgeMap)

        // Update the list at most once per second; otherwise retry shortly
        val now = System.currentTimeMillis()
        if (lastChatUpdateTime + 1000 < now) {
            chatMessagesAdapter.updateData(filteredList)
            lastChatUpdateTime = System.currentTimeMillis()
            scrollChatToBottom()
        } else {
            handler.postDelayed({
                updateChatMessages(chatViewModel.selectedUser.uuid)
            }, 500)
        }
    }

    private fun updateBadges(userInfo: Participant) {
        videoViewModel.badgeMap[userInfo.uuid] = false

        var atLeastOneBadgeTrue = false
        videoViewModel.badgeMap.forEach {
            if (it.value) {
                atLeastOneBadgeTrue = true
            }
        }
        videoViewModel.badgeShouldShow = true
        videoViewModel.showUnreadMessagesBadge.value = atLeastOneBadgeTrue
    }

    private fun selectUser(userInfo: Participant, isUpdate: Boolean = false) {
        if (chatViewModel.selectedUser == userInfo && !isUpdate) {
            return
        }
        chatViewModel.selectedUser = userInfo

        privateChatAdapter.selectedUser = userInfo
        privateChatAdapter.updateSelectedUser()
        updateBadges(userInfo)

        privateChatAdapter.updateBadgeInAdapter(videoViewModel.badgeMap)

        updateChatMessages(userInfo.uuid)
        hidePrivateChatPanel()

        val message = chatViewModel.chatMessageMap[userInfo.id].orEmpty()

        requireView().findViewById<EditText>(R.id.message_input).setText(message)

        if (userInfo.name != "Everyone") {
            val everyoneString = getString(R.string.kp_chat_header, userInfo.name)
            val everyoneSelectorString =
                getString(R.string.kp_chat_picker_box_text_private, userInfo.name)
            requireView().findViewById<TextView>(R.id.chat_participant_header).text =
                everyoneString
            requireView().findViewById<TextView>(R.id.private_selector).text =
                everyoneSelectorString
        } else {
            val everyoneString = getString(R.string.kp_everyone_public_chat)
            val everyoneSelectorString = getString(R.string.kp_everyone_public_chat_selector)
            requireView().findViewById<TextView>(R.id.chat_participant_header).text =
                everyoneString
            requireView().findViewById<TextView>(R.id.private_selector).text =
                everyoneSelectorString
        }
    }

    private fun refreshParticipants() {
        val videoFragment = parentFragment as VideoFragment
        if (videoFragment.conferenceResponse != null) {
            participantViewModel.getParticipants()
        }
    }

    companion object {
    }
}
