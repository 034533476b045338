/*
 * Runs the member services chat screen: a message list, a text box with a send button, and camera,
 * image and file attachment buttons. A lazily built Dagger component injects the activity in
 * onCreate before the ChatViewModel is created, and every button, list row and event then goes
 * through that view model. State updates refresh the list, title and busy screen; one-time events
 * show dialogs, clear the input, open files, navigate or show a survey. Each attachment button
 * first checks permissions and then opens a picker or the camera. The result is turned into a
 * local file path and passed to uploadFileAttachment.
 */
package org.kp.m.memberserviceschat.chat.view

import android.Manifest
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.memberserviceschat.R
import org.kp.m.memberserviceschat.chat.getBitmapFromUri
import org.kp.m.memberserviceschat.chat.getCachedLocalFilePathFromBitmap
import org.kp.m.memberserviceschat.chat.getDataColumn
import org.kp.m.memberserviceschat.chat.getFileNameFromUri
import org.kp.m.memberserviceschat.chat.getImageUriFromBitmap
import org.kp.m.memberserviceschat.chat.getLocalFilePath
import org.kp.m.memberserviceschat.chat.getRotatedImage
import org.kp.m.memberserviceschat.chat.getSupportedMimeTypes
import org.kp.m.memberserviceschat.chat.openDocumentIntoThirdPartyApp
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewEvent
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewState
import org.kp.m.memberserviceschat.databinding.ActivityChatBinding
import org.kp.m.memberserviceschat.di.DaggerMemberServiceChatComponent
import org.kp.m.memberserviceschat.di.MemberServiceChatComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.network.R as NetworkR
import org.kp.m.qualtrics.InterceptType
import org.kp.m.qualtrics.QualtricsManager
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.widget.R as WidgetR
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager

class ChatActivity : BaseActivity(), ViewBindingInflater {
    /**
     * Starts the chat from navigation. The relId is stored under the same extra key that the relId
     * getter reads back, and CLEAR_TOP brings an existing chat task forward instead of stacking
     * another one.
     */
    companion object : NavigationLauncher<NavigationDestination.ChatRoute.Chat> {
        /**
         * Item id given to the end-chat menu entry in onCreateOptionsMenu and matched in
         * onOptionsItemSelected.
         */
        private const val END_CHAT_MENU = 8704
        /**
         * Fallback returned by the relId getter when the extra is absent or names the signed-in
         * user.
         */
        private const val NO_REL_ID = ""
        /**
         * Request code for the image picker result, and also for every permission request made
         * here.
         */
        private const val GALLERY_INTENT_CODE = 101
        private const val DOCUMENT_PICKER_INTENT_CODE = 103

        override fun navigate(context: FragmentActivity, key: NavigationDestination.ChatRoute.Chat, module: Int?) {
            with(Intent(context, ChatActivity::class.java)) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(
                    "REL_ID_KEY_EXTRA",
                    key.relId
                )
                context.startActivity(this)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var qualtricsProvider: QualtricsManager

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var sessionManager: UserSessionManager

    private lateinit var chatViewModel: ChatViewModel
    private lateinit var binding: ActivityChatBinding
    private lateinit var chatAdapter: ChatAdapter
    /**
     * Set by launchCamera to the MediaStore row the camera writes into, and read back in
     * onImagePickerResult; it is null until the camera has been launched.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Built once, on first access through getComponent during onCreate, from the core, navigation,
     * Qualtrics and unread-notifier components.
     */
    private val memberServicesChatComponent: MemberServiceChatComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerMemberServiceChatComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(this.applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .build()
    }

    private fun onSendClick(binding: ActivityChatBinding, view: View) {
        sendMessage(binding, view)
    }

    private fun onAttachmentClick(view: View) {
        handleAttachmentClick(view)
    }

    private fun onGalleryClick(view: View) {
        handleGalleryClick(view)
    }

    private fun onCameraClick(view: View) {
        handleCameraClick(view)
    }

    /**
     * Applies each view state: it replaces the adapter list, sets the title, and shows or hides
     * the busy screen from isLoading.
     */
    private fun updateViewState(viewState: ChatViewState) {
        chatAdapter.submitList(viewState.messages)
        supportActionBar?.setTitle(viewState.actionBarTitle)

        binding.apply {
            if (viewState.hasMessageSizeIncreased) {
                // Posting defers the scroll until the RecyclerView has processed the new list, so
                // the scroll target exists.
                messagesRecyclerView.post {
                    scrollToLatestMessage(viewState)
                }
            }
        }

        if (viewState.isLoading) ProgressDialogHandler.showBusyScreen(this)
        else ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
    }

    /**
     * Focuses the list, smooth-scrolls to the index equal to the message count, then schedules the
     * screen-reader announcement of the last message.
     */
    private fun scrollToLatestMessage(
        viewState: ChatViewState
    ) {
        binding.messagesRecyclerView.requestFocus()
        binding.messagesRecyclerView.smoothScrollToPosition(viewState.messages.size)
        scrollToBottomDelayed()
    }

    /**
     * Sends the trimmed input text. The box is not cleared here; that happens only when the view
     * model emits ClearMessageInput.
     */
    private fun sendMessage(binding: ActivityChatBinding, view: View) {
        chatViewModel.onSendMessage(binding.messageEntryEditText.text.toString().trim())
        this.binding.sendMessageButton.announceForAccessibility("Message has sent by you")
    }

    private fun handleViewEvent(event: SingleEvent<ChatViewEvent>) {
        handleViewAction(event)
    }
    /**
     * The file picker opens only when storage permission is already held. Otherwise this tap only
     * requests the permission.
     */
    private fun handleAttachmentClick(view: View){
        if (checkStoragePermissions())
            openFilePicker()
    }

    /**
     * Despite the gallery name, this opens the image-only document picker, whose result arrives
     * under GALLERY_INTENT_CODE.
     */
    private fun handleGalleryClick(view: View){
        if (checkStoragePermissions())
            openDocumentPicker()
    }

    private fun handleCameraClick(view: View){
        if (checkCameraPermissions()) {
            launchCamera()
        }
    }

    /**
     * Handles the camera result. Only RESULT_OK is used, and a bitmap is produced only when both
     * cameraImageUri and its resolved data path are non-null, so a failed MediaStore insert
     * uploads nothing.
     */
    private fun onImagePickerResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val path = getDataColumn(this, cameraImageUri)
            val bitmap = path?.let { cameraImageUri?.let { uri ->
                getRotatedImage(
                    this,
                    it,
                    uri
                )
            } }
            if (bitmap != null) {
                // Each camera photo is cached under the fixed name attachment.jpg before its path
                // is handed to the upload.
                val imagePath =
                    getCachedLocalFilePathFromBitmap(
                        this,
                        bitmap,
                        "attachment.jpg"
                    )
                chatViewModel.uploadFileAttachment(imagePath.absolutePath, this)
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onImagePickerResult(result)
        }

    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            val supportedMimeTypes = getSupportedMimeTypes()
            addCategory(Intent.CATEGORY_OPENABLE)
            type = if (supportedMimeTypes.size == 1) supportedMimeTypes[0] else "*/*"
            if (supportedMimeTypes.isNotEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, supportedMimeTypes)
            }
        }
        startActivityForResult(intent, DOCUMENT_PICKER_INTENT_CODE)
    }

    /**
     * ACTION_OPEN_DOCUMENT limited to images, handled under GALLERY_INTENT_CODE in
     * onActivityResult.
     */
    private fun openDocumentPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "image/*"
        }
        startActivityForResult(intent, GALLERY_INTENT_CODE)
    }

    private fun launchCamera() {
        // Inserts an empty image row so the camera writes the full-size photo to a known URI
        // through EXTRA_OUTPUT, instead of returning a thumbnail.
        val values = ContentValues()
        cameraImageUri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        cameraLauncher.launch(intent)
    }

    /**
     * Reads out the newest incoming message for screen readers. With 5 items it looks up the view
     * at position 4.
     */
    private fun announceLastMessage() {
        val adapterItemCount = binding.messagesRecyclerView.adapter?.itemCount
        if (adapterItemCount != null && adapterItemCount >= 1) {
            val lastPosition = binding.messagesRecyclerView.layoutManager?.findViewByPosition(
                adapterItemCount - 1
            )
            // If the row is not laid out or has no incoming_message_textview, the nullable text's
            // toString() yields the string "null", which the check below filters out.
            val lastMsg =
                lastPosition?.findViewById<TextView>(R.id.incoming_message_textview)?.text.toString()
            if (lastMsg != "null") {
                binding.sendMessageButton.announceForAccessibility(lastMsg)
            }
        }
    }

    /**
     * Positive ends the chat through the view model; any other button only records the cancel
     * analytic.
     */
    private fun onEndChatConfirmed(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            chatViewModel.onEndChatClicked(this)
        } else {
            chatViewModel.recordAnalyticClickEvent("chat with kp:end this chat session:cancel")
        }
    }

    private fun dismissDialog(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog?.dismiss()
        }
    }

    /**
     * Only a positive tap on a dialog flagged shouldFinish closes the activity; every other click
     * just dismisses the dialog.
     */
    private fun onErrorDialogClicked(shouldFinish: Boolean, dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE && shouldFinish) {
            finish()
        } else {
            dialog?.dismiss()
        }
    }

    private fun setupAttachmentButton(attachmentButton: ImageView) {
       attachmentButton.setOnClickListener { view ->
            onAttachmentClick(view)
        }
    }

    private fun setupGalleryButton(galleryButton: ImageView) {
      galleryButton.setOnClickListener{ view->
          onGalleryClick(view)
       }
    }

    /**
     * Used below API 33. It returns true when READ_EXTERNAL_STORAGE is held; otherwise it requests
     * the permission and returns false, so the caller does nothing on this tap.
     */
    private fun checkReadExternalStoragePermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            this.requestPermission(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                GALLERY_INTENT_CODE
            )
            false
        } else true
    }

    @RequiresApi(33)
    fun checkFilePermissionsOs13AndHigher(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_VIDEO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            this.requestPermission(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
                ),
                GALLERY_INTENT_CODE
            )
            false
        } else true
    }


    /**
     * Only CAMERA decides the result. When CAMERA is denied, it also asks for the storage
     * permissions, plus the media ones on API 33 and above; once CAMERA is granted it returns true
     * whatever the others are.
     */
    private fun checkCameraPermissions(): Boolean {
        return if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            val permission = if(Build.VERSION.SDK_INT >= 33){
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
            }else {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            this.requestPermission(
                permission,
                GALLERY_INTENT_CODE
            )
            false
        } else true
    }
    private fun checkStoragePermissions(): Boolean {
        // TIRAMISU is API 33, the level at which the media-specific permissions replace
        // READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
           checkFilePermissionsOs13AndHigher()
        } else checkReadExternalStoragePermission()
    }

    /**
     * Handles both picker results, ignoring any result that is not RESULT_OK. super is still
     * called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                GALLERY_INTENT_CODE -> {
                    val uri = data?.data
                    val bitmap = if (uri != null) getBitmapFromUri(this, uri) else null
                    val name = if (uri != null) getFileNameFromUri(this, uri) else null

                    // A picked image is uploaded only when both its bitmap and display name
                    // resolve; the name becomes the cached file's name.
                    if (name != null && bitmap != null) {
                        val imagePath = getCachedLocalFilePathFromBitmap(this, bitmap, name)
                            chatViewModel.uploadFileAttachment(imagePath.absolutePath, this)
                        }

                }
                // Documents are not decoded. The URI is resolved to a local path and uploaded only
                // if a path is found.
                DOCUMENT_PICKER_INTENT_CODE -> data?.let {
                    val uri = it.data
                    if (uri != null) {
                        val filePath = getLocalFilePath(this, uri)
                        if (filePath != null)
                            chatViewModel.uploadFileAttachment(filePath, this)
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleViewAction(singleEvent: SingleEvent<*>) {
        // getContentIfNotHandled gives the content once and null afterwards, so re-delivering the
        // same event, such as when observation restarts, is a no-op.
        when (val pendingEvent = singleEvent.getContentIfNotHandled() as ChatViewEvent?) {
            is ChatViewEvent.GeneralServiceError -> {
                // Both service and connectivity errors pass shouldFinish as true, so acknowledging
                // them closes the chat.
                showDialog(
                    Pair(
                        CommonsR.string.general_service_error,
                        getString(CommonsR.string.general_service_error_body)
                    ), shouldFinish = true
                )
            }

            is ChatViewEvent.NoInternetError -> {
                val message = Pair(NetworkR.string.http_no_internet_connection, getString(CommonsR.string.error_please_check_network))
                showDialog(message, true)
            }

            is ChatViewEvent.FinishActivity -> {
                finish()
            }

            is ChatViewEvent.ClearMessageInput -> {
                binding.messageEntryEditText.setText(null)
            }

            is ChatViewEvent.FileViewerEvent -> {
                // The not-available dialog is shown when openDocumentIntoThirdPartyApp returns
                // true; this dialog does not finish the activity.
                if (openDocumentIntoThirdPartyApp(
                        this,
                        pendingEvent.fileName,
                        pendingEvent.fileUri
                    )
                ) {
                    showDialog(
                        Pair(
                            R.string.file_viewer_not_available_header,
                            getString(R.string.file_viewer_not_available_message)
                        ), shouldFinish = false
                    )
                }
                // Gives this branch a Unit value, because the if above has no else and the when is
                // used as an expression by exhaustive.
                Unit
            }

            is ChatViewEvent.EnlargeImageViewEvent -> {
                // Navigation to the enlarged view happens only when the event carries a bitmap and
                // it converts to a URI; otherwise the tap does nothing.
                val imageUri = pendingEvent.bitmap?.let {
                    getImageUriFromBitmap(
                        this,
                        it,
                        pendingEvent.fileName
                    )
                }
                imageUri?.let { uri ->
                    navigator.performNavigation(
                        this,
                        NavigationDestination.ChatRoute.EnlargeImageView(
                            uri,
                            pendingEvent.isFromUser,
                            pendingEvent.fileName,
                            pendingEvent.fileId
                        )
                    )
                }
            }

            is ChatViewEvent.ChatUploadAttachmentError -> {
                // Header, body and button text all come from the event, and the dialog's button
                // only dismisses it.
                val message = Pair(pendingEvent.errorHeader, pendingEvent.errorDescription)
                showErrorDialog(message, pendingEvent.buttonTitle)
            }

            is ChatViewEvent.ShowQualtricsPopUp -> qualtricsProvider.displayQualtricsCreative(InterceptType.CHAT_SURVEY, pendingEvent.qualtricsProperties.toMutableList())

            // Listing null keeps the when exhaustive over the nullable cast.
            null -> {
                // Event already handled
            }
        }.exhaustive
    }

    private fun setupToolbar() {
        setWhiteBackGroundForToolBar()
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setHomeActionContentDescription(CommonsR.string.back)
        }
    }

    /**
     * Re-read from the intent on each access. A relId equal to the signed-in user's GUID is
     * replaced by NO_REL_ID, as is a missing extra.
     */
    private val relId : String
        get() = intent?.getStringExtra("REL_ID_KEY_EXTRA")?.let { relId ->
            if (sessionManager.userGUID != relId) relId else NO_REL_ID
        } ?: NO_REL_ID

    /**
     * Defaults to false when absent, which includes every launch through navigate(), since that
     * path never sets the key. A value of another type would fail the Boolean cast.
     */
    private val isNavigateViaNotification : Boolean
        get() = intent.extras?.get("NAVIGATE_VIA_NOTIFICATION_KEY_EXTRA")?.let {
            it as Boolean
        } ?: false

    private fun observeViewModel() {
        chatViewModel.viewState.observe(this) { viewState ->
            updateViewState(viewState)
        }
    }

    private fun getComponent(): MemberServiceChatComponent {
        return memberServicesChatComponent
    }

    /**
     * Order matters: the theme is set before super so the window uses it, and inject runs before
     * viewModelFactory is read. binding is assigned only in setupBinding, which must therefore
     * have run before binding is used here.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(CommonsR.style.KP_Activity_Theme_Refresh_DarkTitle)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_chat)
        title = getString(R.string.click_to_chat_title)

        setupToolbar()
        getComponent().inject(this@ChatActivity)

        chatViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            ChatViewModel::class.java
        )
        binding.apply {
            setViewModel(chatViewModel)
            lifecycleOwner = this@ChatActivity
            // Starts disabled; the text watcher enables the button once the input has non-blank
            // text.
            sendMessageButton.isEnabled = false
        }
        chatAdapter = ChatAdapter(chatViewModel)
        binding.messagesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.messagesRecyclerView.adapter = chatAdapter
        binding.sendMessageButton.setOnClickListener { view ->
            onSendClick(binding, view)
        }
        setupCameraButton(binding.cameraImageview)
        setupGalleryButton(binding.galleryImageview)
        setupAttachmentButton(binding.attachmentImageview)

        // Event observation is set up before init, so events raised during init are not lost.
        // LiveData hands the latest view state to the observer added afterwards once the activity
        // starts.
        chatViewModel.viewEvents.observe(this) {
            handleViewEvent(it)
        }
        chatViewModel.init(isNavigateViaNotification, relId)
        observeViewModel()
        setupMessageTextWatcher()
    }

    private fun setupCameraButton(cameraButton: ImageView) {
        cameraButton.setOnClickListener{ view ->
            onCameraClick(view)
        }
    }

    /**
     * Clears the unread count after the default back handling, which finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        chatViewModel.clearUnReadMessageCount()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuItem = menu.add(Menu.NONE, END_CHAT_MENU, Menu.NONE, R.string.chat_end)
        menuItem.contentDescription = getString(R.string.chat_end_content_description)
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home clears the unread count and finishes, consuming the click. End chat records an analytic
     * and shows the confirmation, then falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            chatViewModel.clearUnReadMessageCount()
            finish()
            return true
        }

        if (item.itemId == END_CHAT_MENU) {
            chatViewModel.recordAnalyticClickEvent("chat with kp:end this chat session")
            val endChatDialog = Pair(
                R.string.end_chat_dialog_title,
                getString(R.string.end_chat_dialog_message)
            )
            showEndChatDialog(endChatDialog)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Refreshes the chat on every resume, including returns from the camera and pickers, then
     * schedules the last-message announcement.
     */
    override fun onResume() {
        super.onResume()
        chatViewModel.refreshChat(this)
        binding.messagesRecyclerView.requestFocus()
        scrollToBottomDelayed()
    }

    /**
     * Does not scroll. It schedules announceLastMessage 100 ms later, giving the list time to lay
     * out so findViewByPosition can find the newest row.
     */
    private fun scrollToBottomDelayed() {
        val accessibilityServiceTimeDelay: Long = 100
        binding.messagesRecyclerView.postDelayed({
            announceLastMessage()
        }, accessibilityServiceTimeDelay)
    }

    private fun showEndChatDialog(alertDialogParam: Pair<Int, String>) {
        val alertDialog =
            DialogUtils.createAlertDialog(
                this,
                alertDialogParam.first,
                alertDialogParam.second,
                R.string.end_chat_dialog_yes,
                R.string.end_chat_dialog_no
            ) { dialog: DialogInterface, which: Int ->
                onEndChatConfirmed(
                    dialog,
                    which
                )
            }
        // Not cancelable, so the outcome comes only from the Yes or No buttons, never from back or
        // outside taps.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun showErrorDialog(alertDialogParam: Pair<String, String>, buttonTitle: String) {

        val alertDialog =
            DialogUtils.createAlertDialog(
                this,
                alertDialogParam.first,
                alertDialogParam.second,
                buttonTitle,
                null,
                null,
                { dialog: DialogInterface, which: Int ->
                    dismissDialog(dialog, which)
                },
                null)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun showDialog(
        dialogPair: Pair<Int, String>,
        shouldFinish: Boolean,
    ) {
        // One agree button. Its click goes to onErrorDialogClicked, which finishes the activity or
        // dismisses the dialog depending on shouldFinish.
        val alert = DialogUtils.createAlertDialog(
            this,
            dialogPair.first,
            dialogPair.second,
            WidgetR.string.button_agree,
            0
        ) { dialog: DialogInterface?, which: Int ->
            onErrorDialogClicked(
                shouldFinish,
                dialog,
                which
            )
        }
        alert.setCancelable(false)
        alert.show()
    }

    private fun setupMessageTextWatcher() {
        binding.messageEntryEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not required for the text watcher
            }

            // Enabled state and icon both follow the trimmed text, so input of only spaces keeps
            // the button disabled with ic_send_disabled.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.apply {
                    sendMessageButton.isEnabled = text.toString().trim().isNotEmpty()
                    sendMessageButton.apply {
                        background = if (text.toString().trim().isEmpty()) {
                            ContextCompat.getDrawable(context, R.drawable.ic_send_disabled)
                        } else {
                            ContextCompat.getDrawable(context, R.drawable.ic_send)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Not required for the text watcher
            }
        })
    }

    /**
     * The only place binding is assigned.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = ActivityChatBinding.inflate(layoutInflater,rootViewGroup,attachToRoot)
    }
}
