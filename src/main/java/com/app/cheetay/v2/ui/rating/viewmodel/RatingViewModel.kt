/*
 * Drives an order-rating flow: it loads either the user's active review or the order still
 * awaiting review, submits or edits a review, and can then send SOP feedback. Results reach the
 * screen through LiveData, and screen changes are signalled by posting RatingNavigationEvent
 * values. addNewReview stores the request and the server response, and updateReview reuses both,
 * so an edit depends on an earlier submission (or an active review for its id). Server failures
 * become one-shot Event messages, with a resource string used when the response carries no
 * message.
 */
package com.app.cheetay.v2.ui.rating.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.architecture.Event
import com.app.cheetay.data.network.FetchLastOrderDetailResponse
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.v2.enums.SOPQuestionnaire
import com.app.cheetay.v2.models.reviews.LastOrderRatingResponse
import com.app.cheetay.v2.models.reviews.OrderReview
import com.app.cheetay.v2.models.reviews.OrderReviewRequest
import com.app.cheetay.v2.models.reviews.SubmitReviewResponse
import com.app.cheetay.v2.models.sop.SOPQuestion
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.ui.order.OrderRepository
import com.app.cheetay.v2.ui.rating.model.RatingNavigationEvent
import kotlinx.coroutines.launch

/**
 * resources only supplies fallback message strings; orderRepository defaults to the shared
 * repository instance.
 */
class RatingViewModel(
    private val resources: ResourcesRepository,
    private val orderRepository: OrderRepository = OrderRepository.getInstance()
) : ViewModel() {

    /**
     * Set to SOP_FRAGMENT, SKIP or RATING_FRAGMENT; each set uses setValue, so these calls must
     * run on the main thread.
     */
    private val _navigate = MutableLiveData<RatingNavigationEvent>()
    val navigate: MutableLiveData<RatingNavigationEvent>
        get() = _navigate
    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>>
        get() = _errorMessage
    private val _infoMessage = MutableLiveData<Event<String>>()
    val infoMessage: LiveData<Event<String>>
        get() = _infoMessage

    private val _toReviewOrderDetails = MutableLiveData<LastOrderRatingResponse>()
    /**
     * getReviewBody reads the current value for the order id, vendor name and category, so details
     * should be loaded before addNewReview.
     */
    var toReviewOrderDetails: LiveData<LastOrderRatingResponse> = _toReviewOrderDetails

    private val _activeOrderReview = MutableLiveData<OrderReview>()
    val activeOrderReview: LiveData<OrderReview>
        get() = _activeOrderReview

    private val _showLoader = MutableLiveData<Boolean>()
    val showLoader: LiveData<Boolean>
        get() = _showLoader

    private val _toolbarTitle = MutableLiveData<String>()
    val toolbarTitle: LiveData<String>
        get() = _toolbarTitle

    /**
     * Assigned only in addNewReview, before its network call; updateReview dereferences it and
     * throws if it was never assigned.
     */
    lateinit var orderReviewRequest: OrderReviewRequest

    /**
     * Reset to false at the start of each addNewReview and true only when the response's
     * showCovidFeedback is true; updateReview uses it to pick the SOP screen over SKIP.
     */
    var shouldTakeCOVIDSurvey = false
    /**
     * Assigned only when addNewReview succeeds with non-null data; updateReview falls back to its
     * id when there is no active review.
     */
    lateinit var submitReviewResponse: SubmitReviewResponse

    // Time of the last call to fetchOrderDetails
    var lastTime : Long = Long.MIN_VALUE

    /**
     * Lets callers check whether a review was submitted before calling updateReview.
     */
    fun isOrderReviewRequestInitialized() =::orderReviewRequest.isInitialized

    private fun noteLastRatingCallTime() {
        lastTime = System.currentTimeMillis()
    }

    fun replaceRatingFragment() {
        _navigate.value = RatingNavigationEvent.RATING_FRAGMENT
    }

    private fun replaceSopFragment() {
        _navigate.value = RatingNavigationEvent.SOP_FRAGMENT
    }

    fun skip() {
        _navigate.value = RatingNavigationEvent.SKIP
    }

    /**
     * The time is recorded before the request starts; a failed response leaves the details
     * untouched and shows nothing, while a successful one can still post null.
     */
    fun fetchOrderDetails() {
        noteLastRatingCallTime()
        viewModelScope.launch {
            val response = orderRepository.getToReviewOrderByNumber()
            when (response.success) {
                true -> {
                    _toReviewOrderDetails.postValue(response.data?.data)
                }
                else -> {}
            }
        }
    }

    /**
     * Builds a new four-item list each call, in the order MASK, GLOVES, DISTANCE, BAG.
     */
    fun getSopData(): List<SOPQuestion> {
        return listOf(
            SOPQuestion(SOPQuestionnaire.MASK),
            SOPQuestion(SOPQuestionnaire.GLOVES),
            SOPQuestion(SOPQuestionnaire.DISTANCE),
            SOPQuestion(SOPQuestionnaire.BAG)
        )
    }

    fun performSopSubmission(data: Map<String, Any>, isFromBottomSheet: Boolean = false) {
        viewModelScope.launch {
            _showLoader.value = true
            val response = orderRepository.submitOrderSOPFeedback(data)
            _showLoader.value = false
            when (response.success) {
                true -> {
                    if (isFromBottomSheet) {
                        // With a null message on success, no info message is shown and no
                        // navigation happens.
                        response.message?.let {
                            _infoMessage.value = Event.create(it)
                            skip()
                        }
                    } else {
                        _errorMessage.value = Event.create(
                            response.message
                                ?: resources.getString(R.string.msg_sop_feedback_submitted_successfully)
                        )
                    }
                }
                else -> {
                    _infoMessage.value = Event.create(
                        response.message
                            ?: resources.getString(R.string.error_message_server_error)
                    )
                }
            }
        }
    }

    fun setActiveOrderReview(orderReview: OrderReview) {
        _activeOrderReview.value = orderReview
    }

    /**
     * On success the loader is hidden and the review (possibly null) is published.
     */
    fun fetchActiveOrderReview(isNewRatingAllowed: Boolean = false) {
        viewModelScope.launch {
            _showLoader.value = true
            val response = orderRepository.getActiveOrderReview()
            when (response.success) {
                true -> {
                    _showLoader.value = false
                    _activeOrderReview.value = (response.data)
                }
                else -> {
                    // The loader stays visible here; getToReviewOrderByNumber hides it once its
                    // own request completes.
                    if (isNewRatingAllowed) {
                        getToReviewOrderByNumber()
                    } else {
                        _showLoader.value = false
                        _errorMessage.value = Event.create(
                            response.message
                                ?: resources.getString(R.string.error_message_server_error)
                        )
                    }
                }
            }
        }
    }

    private fun getToReviewOrderByNumber() {
        // Does nothing when the repository has no active order number.
        orderRepository.activeOrderNumber?.let {
            viewModelScope.launch {
                val response = orderRepository.getToReviewOrderByNumber(it)
                when (response.success) {
                    true -> {
                        _showLoader.value = false
                        _toReviewOrderDetails.postValue(response.data?.data)
                    }
                    else -> {
                        _showLoader.value = false
                        _errorMessage.value = Event.create(
                            response.message
                                ?: resources.getString(R.string.error_message_server_error)
                        )
                    }
                }
            }
        }
    }

    fun addNewReview(body: OrderReviewRequest) {
        // Cleared before the request so a value from an earlier submission cannot route this one
        // to the SOP screen.
        shouldTakeCOVIDSurvey = false
        viewModelScope.launch {
            _showLoader.value = true
            // Stored before the network call, so updateReview can reuse it even when this
            // submission fails.
            orderReviewRequest = getReviewBody(body)
            val response = orderRepository.addNewReview(orderReviewRequest)
            _showLoader.value = false
            when (response.success) {
                true -> {
                    shouldTakeCOVIDSurvey =
                        response.data?.showCovidFeedback == true
                    response.data?.let {
                        submitReviewResponse = it
                    }
                    if (shouldTakeCOVIDSurvey) {
                        replaceSopFragment()
                    } else {
                        response.message?.let {
                            _infoMessage.value = Event.create(it)
                        }
                        skip()
                    }
                }
                else -> {
                    // A failed submission ends the flow without any message.
                    skip()
                }
            }
        }
    }

    fun updateReview(comment: String) {
        viewModelScope.launch {
            _showLoader.value = true
            orderReviewRequest.comments = comment
            // Prefers the active review's id; otherwise uses the id returned by the last
            // successful addNewReview.
            val reviewId = activeOrderReview.value?.reviewId ?: submitReviewResponse.id
            val response = orderRepository.editUserReview(reviewId, orderReviewRequest)
            when (response.success) {
                true -> {
                    if (shouldTakeCOVIDSurvey) {
                        replaceSopFragment()
                    } else {
                        skip()
                    }
                }
                else -> {
                    // Falls back to an empty string, not a resource message, when the server sends
                    // none.
                    _errorMessage.postValue(Event.create(response.message ?: ""))
                }
            }
            // Runs after either branch, so the loader is hidden on both success and failure.
            _showLoader.value = false
        }
    }

    /**
     * Mutates and returns the same request object; orderId is only overwritten when order details
     * are loaded, otherwise the caller's value stays.
     */
    private fun getReviewBody(orderReview: OrderReviewRequest): OrderReviewRequest {
        val orderId = toReviewOrderDetails.value?.order?.id
        orderId?.let { orderReview.orderId = it }
        val session = SessionRepository.getInstance()
        // With no logged-in user the id becomes 0L.
        orderReview.user = session.getUser()?.userId ?: 0L
        orderReview.reviewType = "Cheetay, Quality"
        // Analytics gets vendorName via toString, so missing details give the text "null".
        EventsManager.trackEvent {
            this.orderReview(
                toReviewOrderDetails.value?.vendorName.toString(),
                orderReview.foodRating,
                orderReview.orderId.toString(),
                Category.getType(toReviewOrderDetails.value?.order?.category),
                orderReview.cheetayRating
            )
        }
        return orderReview
    }

    /**
     * Calling with no argument sets an empty title.
     */
    fun updateToolbarTitle(title: String = "") {
        _toolbarTitle.value = title
    }

}
