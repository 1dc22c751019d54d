/*
 * Drives the prescription screens: it keeps a working list of prescriptions, uploads image files,
 * then either attaches them to the basket or places an order directly, and pages through saved
 * prescriptions. Captured bitmaps become local entries through saveToInternalStorageCompressed,
 * each entry is sent with uploadPrescription, and the last upload to finish triggers the attach or
 * order step. The `prescriptions` list, `basketPrescriptions`, `cartBased` and `partnerId` are
 * shared by these steps. Screens pass one of the loading-state LiveData fields as the notifier and
 * observe `navigate` for the destination names in Events.
 */
package com.app.cheetay.v2.ui.prescription

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.Event
import com.app.cheetay.data.network.BasketPrescriptionsResponse
import com.app.cheetay.data.network.CreatePrescriptionResponse
import com.app.cheetay.data.network.PrescriptionOrderResponse
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.v2.models.Prescription
import com.app.cheetay.v2.models.pharma.PrescriptionDataFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class PrescriptionViewModel(
    private val userRepository: UserRepository = UserRepository.getInstance()
) : ViewModel() {

    /**
     * Destination keys sent through `navigate`; observers compare the received string against
     * these constants.
     */
    object Events {
        const val NAVIGATE_TO_PRESCRIPTION = "NAVIGATE_TO_PRESCRIPTION"
        const val NAVIGATE_TO_SAVED_PRESCRIPTIONS = "NAVIGATE_TO_SAVED_PRESCRIPTIONS"
        const val NAVIGATE_TO_UPLOAD_PRESCRIPTION = "NAVIGATE_TO_UPLOAD_PRESCRIPTION"
        const val NAVIGATE_TO_PRESCRIPTION_DETAIL = "NAVIGATE_TO_PRESCRIPTION_DETAIL"
        const val NAVIGATE_BACK = "NAVIGATE_BACK"
        const val NAVIGATE_TO_CART = "NAVIGATE_TO_CART"
    }

    private val _navigate = MutableLiveData<Event<String>>()
    val navigate: LiveData<Event<String>> get() = _navigate

    private val _prescriptionDeleteSuccess = MutableLiveData<Event<Boolean>>()
    val prescriptionDeleteSuccess: LiveData<Event<Boolean>> get() = _prescriptionDeleteSuccess

    /**
     * Exposed as MutableLiveData, so outside code can also set it; most callers send true, while
     * saveToInternalStorageCompressed sends the opposite of its shouldNavigate flag.
     */
    internal val _flagPrescriptionsUpdated = MutableLiveData<Event<Boolean>>()
    val flagPrescriptionsUpdated: MutableLiveData<Event<Boolean>> get() = _flagPrescriptionsUpdated

    /**
     * The screen-state fields below are what callers pass as `notifier`, so one request can report
     * to whichever screen started it.
     */
    val prescriptionScreenState = MutableLiveData<Constants.LOADING_STATE>()

    val uploadPrescriptionScreenState = MutableLiveData<Constants.LOADING_STATE>()

    val savedPrescriptionScreenState = MutableLiveData<Constants.LOADING_STATE>()

    val prescriptionDetailScreenState = MutableLiveData<Constants.LOADING_STATE>()

    /**
     * Working list that mixes local entries, whose ids come from localPrescriptionId until an
     * upload returns a server id, with basket entries merged in by updateGlobalPrescriptions; the
     * isUploaded flag decides which ones count as attachable.
     */
    val prescriptions = mutableListOf<Prescription>()

    /**
     * Starts at 0 and rises by one per successful upload, so three successful files read 3.
     */
    val uploadedFilesCount = MutableLiveData(0)

    val attachPrescriptionScreenState = MutableLiveData<Constants.LOADING_STATE>()

    val basketPrescriptions = MutableLiveData<ArrayList<Prescription>>()

    var isMultiSelected = MutableLiveData(false)
    var prescriptionDetails: Prescription = Prescription()
    /**
     * Chooses between attaching uploads to the basket (true) and ordering them directly (false);
     * updateBasketPrescriptions also branches on it.
     */
    var cartBased: Boolean = true

    /**
     * Filled with the reference number of the last successful direct order.
     */
    var orderNumber: String? = null

    init {
        prescriptions.clear()
        uploadedFilesCount.value = 0
    }

    fun navigateToPrescription() {
        // Emptying the basket here makes the next cart-based updateBasketPrescriptions fetch it
        // again; in non-cart mode the empty list is refilled from uploaded local entries.
        basketPrescriptions.value = arrayListOf()
        _navigate.value = Event.create(Events.NAVIGATE_TO_PRESCRIPTION)
    }

    fun navigateToUploadPrescription() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_UPLOAD_PRESCRIPTION)
    }

    fun navigateToPrescriptionDetail() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_PRESCRIPTION_DETAIL)
    }

    fun navigateToSavedPrescriptions() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_SAVED_PRESCRIPTIONS)
    }

    fun navigateBack() {
        _navigate.value = Event.create(Events.NAVIGATE_BACK)
    }

    /**
     * Resets four screen states to NONE before leaving, so those screens start from a neutral
     * state when shown again; the detail screen state is left as it is.
     */
    fun navigateToCart() {
        attachPrescriptionScreenState.value = Constants.LOADING_STATE.NONE
        prescriptionScreenState.value = Constants.LOADING_STATE.NONE
        uploadPrescriptionScreenState.value = Constants.LOADING_STATE.NONE
        savedPrescriptionScreenState.value = Constants.LOADING_STATE.NONE

        _navigate.value = Event.create(Events.NAVIGATE_TO_CART)
    }

    fun start() {
        navigateToPrescription()
    }

    /**
     * Taken from a successful basket response; partnerId must be set before
     * placePrescriptionOrder, which otherwise returns without doing anything.
     */
    var prescriptionSpecialInstructions: String? = null
    var partnerId: Int? = null

    /**
     * Uploads one file using the prescription's own name and instructions; the `instructions`
     * argument is not sent here but handed to the attach or order step that may follow.
     */
    fun uploadPrescription(file: MultipartBody.Part, prescription: Prescription, instructions: String = "") {
        viewModelScope.launch {
            val uploadResponse = userRepository.uploadPrescription(prescription.name, prescription.instructions, file)
            if (uploadResponse.success) {
                prescription.isUploading = false
                prescription.isUploaded = true
                // Only updates when the count is non-null, which holds from the initial 0.
                uploadedFilesCount.value?.let { totalCount ->
                    uploadedFilesCount.value = totalCount + 1
                }
                // Swaps in the server id, keeping the local one if the response has none, because
                // the later basket or order request sends ids read from `prescriptions`.
                prescription.id = uploadResponse.data?.data?.id ?: prescription.id
                // Runs after every successful upload, but only acts once every entry is uploaded;
                // with three files, the first two completions do nothing and the third sends all
                // ids.
                checkAndAttachUploadedPrescriptions(instructions)
            } else {
                // A failed entry stays not uploaded, so areAllPrescriptionsUploaded stays false
                // and no attach or order is made for this batch.
                attachPrescriptionScreenState.value = Constants.LOADING_STATE.FAILURE
                prescription.isUploaded = false
                prescription.isUploading = false
            }
        }
    }

    private val prescriptionDataFactory = MutableLiveData<PrescriptionDataFactory>()

    lateinit var prescriptionsPaginatedData: LiveData<PagedList<Prescription>>

    val startPaging = MutableLiveData<Event<Boolean>>()

    /**
     * Builds the factory and paged list once; the factory value doubles as the already-initialised
     * guard, and prescriptionsPaginatedData throws if read before this has run.
     */
    private fun initPagination() {
        if (prescriptionDataFactory.value != null) return

        val config = Constants.paginationConfig.build()

        prescriptionDataFactory.value = PrescriptionDataFactory(
            savedPrescriptionScreenState,
            basketPrescriptions
        )

        prescriptionsPaginatedData =
            LivePagedListBuilder(prescriptionDataFactory.value as PrescriptionDataFactory, config)
                .build()

    }

    private fun fetchSavedPrescriptions() {
        initPagination()
        // Emits only while startPaging is null, so the first fetch signals the UI and later
        // fetches do not until resetPagination clears it.
        if (startPaging.value == null) startPaging.value = Event.create(true)

        // On later fetches, invalidating the current data source makes the paged list reload.
        prescriptionDataFactory.value?.let { factory ->
            factory.prescriptionDataSourceLiveData?.let { dataSource ->
                dataSource.value?.invalidate()
            }
        }
    }

    /**
     * In non-cart mode no basket request is made; an empty (non-null) basket is filled from
     * uploaded local entries, and a null basket stays null. In cart mode a non-empty basket is
     * reused unless forceRefresh is true, otherwise it is fetched from the server.
     */
    fun updateBasketPrescriptions(forceRefresh: Boolean = false, fetchSavedPrescriptions: Boolean, notifier: MutableLiveData<Constants.LOADING_STATE>) {

        if (!cartBased) {
            if (basketPrescriptions.value?.isEmpty() == true) {
                // when not cart based, an empty basket is filled from the locally uploaded prescriptions
                prescriptions.filter { it.isUploaded }.forEach { uploadedPrescription ->
                    basketPrescriptions.value?.add(uploadedPrescription)
                }
            }

            if (fetchSavedPrescriptions)
                 fetchSavedPrescriptions()
            return
        }

        /**
         * Force Refresh fetches the basket prescriptions again even when some are already loaded.
         *
         * fetchSavedPrescriptions controls the fetching of saved prescriptions
         * after fetching basket prescriptions
         */
        if (!forceRefresh && basketPrescriptions.value?.isNotEmpty() == true) {
            if (fetchSavedPrescriptions)
                fetchSavedPrescriptions()

            return
        }

        fetchBasketPrescriptions(fetchSavedPrescriptions, notifier)
    }

    /**
     * Reports LOADING, then on success stores the instructions and either starts the saved fetch
     * or reports SUCCESS; when the saved fetch is started, this method does not set the notifier
     * to SUCCESS.
     */
    private fun fetchBasketPrescriptions(fetchSavedPrescriptions: Boolean, notifier: MutableLiveData<Constants.LOADING_STATE>) {
        viewModelScope.launch {
            notifier.postValue(Constants.LOADING_STATE.LOADING)

            val response = userRepository.getBasketPrescriptions()
            if (response.success) {
                prescriptionSpecialInstructions = response.data?.data?.instructions
                if (fetchSavedPrescriptions)
                    fetchSavedPrescriptions()
                else
                    notifier.postValue(Constants.LOADING_STATE.SUCCESS)


                // Every returned prescription is marked uploaded and attached; the safe cast
                // leaves the basket null if the list is not an ArrayList.
                response.data?.data?.prescriptions?.apply {
                    this.forEach {
                        it.isUploaded = true
                        it.isAttachedToBasket = true
                    }
                    basketPrescriptions.value = this as? ArrayList<Prescription>
                    updateGlobalPrescriptions()
                }
            } else {
                notifier.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }

    /**
     * Reports progress and outcome only through prescriptionDetailScreenState; nothing in the
     * local lists is changed here.
     */
    fun editPrescription(prescriptionId: Long, prescriptionName: String?, prescriptionInstructions: String?) {
        viewModelScope.launch {
            prescriptionDetailScreenState.postValue(Constants.LOADING_STATE.LOADING)
            val response = userRepository.editPrescription(prescriptionId, prescriptionName, prescriptionInstructions)
            if (response.success) {
                prescriptionDetailScreenState.value = Constants.LOADING_STATE.SUCCESS
            } else {
                prescriptionDetailScreenState.value = Constants.LOADING_STATE.FAILURE
            }
        }
    }

    /**
     * Besides the detail state, emits a one-off true or false so the screen can react to the
     * outcome.
     */
    fun deletePrescription(prescriptionId: Long) {
        viewModelScope.launch {
            prescriptionDetailScreenState.postValue(Constants.LOADING_STATE.LOADING)
            val response = userRepository.deletePrescription(prescriptionId)
            if (response.success) {
                prescriptionDetailScreenState.value = Constants.LOADING_STATE.SUCCESS
                _prescriptionDeleteSuccess.value = Event.create(true)
            } else {
                prescriptionDetailScreenState.value = Constants.LOADING_STATE.FAILURE
                _prescriptionDeleteSuccess.value = Event.create(false)
            }
        }
    }

    /**
     * Sends the given ids and instructions in one request; on success the update flag fires and,
     * unless shouldNavigate is false, the upload screen is opened.
     */
    fun addPrescriptionToBasket(
        prescriptionIds: ArrayList<Long>,
        notifier: MutableLiveData<Constants.LOADING_STATE>,
        shouldNavigate: Boolean = true,
        prescriptionInstructions: String = ""
    ) {
        viewModelScope.launch {
            notifier.postValue(Constants.LOADING_STATE.LOADING)
            val request = mapOf("instructions" to prescriptionInstructions, "prescriptions" to prescriptionIds)
            val response = userRepository.addPrescriptionToBasket(false, request)
            if (response.success) {
                notifier.value = Constants.LOADING_STATE.SUCCESS
                _flagPrescriptionsUpdated.value = Event.create(true)
                if (shouldNavigate)
                    navigateToUploadPrescription()
            } else {
                notifier.value = Constants.LOADING_STATE.FAILURE
            }
        }
    }

    private fun checkAndAttachUploadedPrescriptions(instructions: String) {
        // once all prescriptions are uploaded, attach them to the basket or place an order with them
        if (areAllPrescriptionsUploaded()) {
            val prescriptionIds = getBasketAttachablePrescriptionIds()
            if (cartBased) {
                addPrescriptionToBasket(prescriptionIds, attachPrescriptionScreenState, false, instructions)
            } else {
                placePrescriptionOrder(prescriptionIds, instructions, attachPrescriptionScreenState)
            }
        }
    }

    fun placePrescriptionOrder(prescriptionIds: ArrayList<Long>, specialInstructions: String, notifier: MutableLiveData<Constants.LOADING_STATE>) {
        // Returns before touching the notifier when there is no session user or no partnerId, so
        // the screen keeps its previous state.
        val user = SessionRepository.getInstance().getUser() ?: return
        val userId = user.userId
        val partner = partnerId ?: return

        /**
         * apiCall
         */
        viewModelScope.launch {
            notifier.postValue(Constants.LOADING_STATE.LOADING)

            val request = mapOf(
                "user" to userId,
                "prescriptions" to prescriptionIds,
                "partner" to partner,
                "special_instructions" to specialInstructions
            )

            val response = userRepository.placePrescriptionOrder(request)
            if (response.success) {
                // orderNumber becomes null if the response carries no reference number.
                orderNumber = response.data?.data?.referenceNumber
                notifier.postValue(Constants.LOADING_STATE.SUCCESS)
            } else {
                notifier.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }

    /**
     * Includes every entry whether uploaded or not; by the time
     * checkAndAttachUploadedPrescriptions calls it, all entries are uploaded.
     */
    fun getBasketAttachablePrescriptionIds(): ArrayList<Long> {
        val prescriptionIds = ArrayList<Long>()

        prescriptions.forEach {
            prescriptionIds.add(it.id)
        }

        return prescriptionIds
    }

    /**
     * True when every entry is uploaded, which includes an empty list.
     */
    fun hasPrescriptionBasketCallMissed(): Boolean {
        return prescriptions.filter { it.isUploaded }.size == prescriptions.size
    }

    /**
     * Uses `all`, which is true for an empty list, so with no entries the attach or order step
     * would run with an empty id list.
     */
    private fun areAllPrescriptionsUploaded(): Boolean {
        return prescriptions.all { it.isUploaded && !it.isUploading }
    }

    /**
     * Derived from the current size: with two entries the next id is 3, and inside one save loop
     * each add grows the size, giving 3 then 4.
     */
    internal val localPrescriptionId
        get() = (prescriptions.size + 1).toLong()

    fun saveToInternalStorageCompressed(
        shouldNavigate: Boolean = false,
        images: ArrayList<Bitmap>?,
        notifier: MutableLiveData<Constants.LOADING_STATE>,
        block: (Bitmap, Int) -> String
    ) {
        viewModelScope.launch {
            notifier.postValue(Constants.LOADING_STATE.LOADING)

            // The caller's block turns each bitmap and its index into a stored file path on the IO
            // dispatcher; a null image list yields no paths and no new entries.
            val paths = withContext(Dispatchers.IO) {

                // convert bitmap to path in background
                images?.mapIndexed { index, bitmap -> block(bitmap, index) }
            }
            paths?.forEach { path ->
                prescriptions.add(
                    Prescription(
                        id = localPrescriptionId,
                        photoPath = path
                    )
                )
            }

            // notify that the images were saved
            notifier.postValue(Constants.LOADING_STATE.SUCCESS)
            // SUCCESS is still reported when no images were given.
            _flagPrescriptionsUpdated.value = Event.create(!shouldNavigate)

            if (shouldNavigate)
                navigateToUploadPrescription()
        }
    }

    /**
     * Needs multi-select on and at least one uploaded basket entry; a null basket returns false.
     */
    fun showAddToOrderButton(): Boolean {
        if (isMultiSelected.value == true && basketPrescriptions.value?.filter { it.isUploaded }
                ?.isNotEmpty() == true
        ) return true

        return false
    }

    /**
     * Drops uploaded entries, keeps pending local ones and appends the basket: locals [A uploaded,
     * B pending] with basket [X, Y] give [B, X, Y]. The entries are the same objects, so flag
     * changes show in both lists.
     */
    private fun updateGlobalPrescriptions() {
        prescriptions.removeAll { it.isUploaded }
        basketPrescriptions.value?.apply {
            this.forEach { prescriptions.add(it) }
            _flagPrescriptionsUpdated.value = Event.create(true)
        }
    }

    /**
     * Removes the entry locally; for an uploaded entry in cart mode the remaining uploaded ids are
     * sent to the basket again without navigation, and the update flag fires only if that request
     * succeeds.
     */
    fun removePrescriptionFromBasket(prescription: Prescription) {
        prescriptions.remove(prescription)
        if (prescription.isUploaded && cartBased) {
            val uploadedPrescriptionsIds = prescriptions.filter { it.isUploaded }.map { it.id }
            addPrescriptionToBasket(ArrayList(uploadedPrescriptionsIds), uploadPrescriptionScreenState, false)
        } else {
            _flagPrescriptionsUpdated.value = Event.create(true)
        }
    }

    /**
     * Clearing startPaging lets the next saved fetch emit the start signal again.
     */
    fun resetPagination() {
        startPaging.value = null
    }
}
