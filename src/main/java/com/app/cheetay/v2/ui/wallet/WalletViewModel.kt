/*
 * Drives the wallet screens: balance, paged transaction history, card top-up, and sending or
 * requesting credits with another user. Each remote action runs in viewModelScope and sets its own
 * LOADING_STATE LiveData to LOADING before calling WalletRepository. It then maps the response to
 * SUCCESS, EMPTY or FAILURE and, on failure, posts a one-shot Event message that falls back to a
 * generic server error string. Navigation goes out as one-shot Event keys from Events on the
 * single navigate LiveData, and most navigate methods first clear the state the destination screen
 * reads. A successful top-up or credit send reloads both the balance and the transaction history.
 */
package com.app.cheetay.v2.ui.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.architecture.Event
import com.app.cheetay.architecture.MergerLiveData
import com.app.cheetay.communication.models.CardDetail
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.data.repositories.WalletRepository
import com.app.cheetay.v2.enums.Payment
import com.app.cheetay.v2.models.Wallet
import com.app.cheetay.v2.models.WalletShare
import com.app.cheetay.v2.models.WalletTransactionHistory
import com.app.cheetay.v2.ui.data_sources.WalletTransactionDataFactory
import com.app.cheetay.v2.utils.FormatterUtils

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The repository defaults to the shared WalletRepository instance; resources has no default and
 * supplies the fallback and formatted message strings.
 */
class WalletViewModel(
    private val repository: WalletRepository = WalletRepository.getInstance(),
    private val resources: ResourcesRepository
) : ViewModel() {
    /**
     * String keys emitted on navigate; each public or private navigate method emits exactly one of
     * them.
     */
    object Events {
        const val NAVIGATE_TO_DASHBOARD = "NAVIGATE_TO_DASHBOARD"
        const val NAVIGATE_TO_SEND_CREDITS = "NAVIGATE_TO_SEND_CREDITS"
        const val NAVIGATE_TO_REQUEST_CREDITS = "NAVIGATE_TO_REQUEST_CREDITS"
        const val NAVIGATE_TO_ADD_NEW_CARD = "NAVIGATE_TO_ADD_NEW_CARD"
        const val NAVIGATE_TO_CONFIRM_SEND_CREDITS = "NAVIGATE_TO_CONFIRM_SEND_CREDITS"
        const val NAVIGATE_TO_TOP_UP = "NAVIGATE_TO_TOP_UP"
        const val NAVIGATE_TO_TOP_UP_PAYMENT_METHOD = "NAVIGATE_TO_TOP_UP_PAYMENT_METHOD"
        const val NAVIGATE_TO_TOP_UP_PAYMENT_METHOD_CARD = "NAVIGATE_TO_TOP_UP_PAYMENT_METHOD_CARD"
    }

    /**
     * Assigned only by fetchWalletTransactions when no data source exists yet, so start must run
     * before this is read or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var walletPaginatedData : LiveData<PagedList<WalletTransactionHistory>>
    /**
     * Taken straight from the repository; getWalletBalance never writes it and only reads it to
     * decide whether a failure message is shown.
     */
    val wallet: LiveData<Wallet> = repository.wallet

    /**
     * Has no public getter; it is observed only through showLoader and read by the failure check
     * in getWalletBalance.
     */
    private val _walletState = MutableLiveData<LOADING_STATE>()

    private val _sendCreditsToFriend = MutableLiveData<WalletShare?>()
    val sendCreditsToFriend: LiveData<WalletShare?> = _sendCreditsToFriend

    private val _paymentMethods = MutableLiveData<List<Payment>>()
    val paymentMethods: LiveData<List<Payment>> = _paymentMethods

    private val _topUpAmount = MutableLiveData<Int>()
    val topUpAmount: LiveData<Int> = _topUpAmount

    private val _selectedPaymentMethod = MutableLiveData<Payment>()
    val selectedPaymentMethod: LiveData<Payment> = _selectedPaymentMethod

    private val _savedCards = MutableLiveData<List<CardDetail>>()
    val savedCards: LiveData<List<CardDetail>> = _savedCards

    /**
     * Holds the card id rather than the CardDetail; null means no card is selected.
     */
    private val _selectedCard = MutableLiveData<Int>()
    val selectedCardID: LiveData<Int> = _selectedCard

    private val _navigateToCardVerification = MutableLiveData<Event<String>>()
    val navigateToCardVerification: LiveData<Event<String>> = _navigateToCardVerification

    /**
     * Handed as LiveData to WalletTransactionDataFactory together with the filter, so the data
     * source can read the current value.
     */
    private val _showRecentTransactions = MutableLiveData(false)
    val showRecentTransactions: LiveData<Boolean> = _showRecentTransactions

    private val _transactionsState = MutableLiveData<LOADING_STATE>()
    val transactionsState: LiveData<LOADING_STATE> = _transactionsState

    private val _topUpState = MutableLiveData<LOADING_STATE>()
    val topUpState: LiveData<LOADING_STATE> = _topUpState

    private val _paymentMethodsState = MutableLiveData<LOADING_STATE>()
    val paymentMethodsState: LiveData<LOADING_STATE> = _paymentMethodsState

    private val _savedCardsState = MutableLiveData<LOADING_STATE>()
    val savedCardsState: LiveData<LOADING_STATE> = _savedCardsState

    private val _sendCreditsState = MutableLiveData<LOADING_STATE>()
    val sendCreditsState: LiveData<LOADING_STATE> = _sendCreditsState

    private val _requestCreditsState = MutableLiveData<LOADING_STATE>()
    val requestCreditsState: LiveData<LOADING_STATE> = _requestCreditsState

    // True while any of the merged states is loading
    val showLoader: LiveData<Boolean> = Transformations.map(MergerLiveData(false).apply {
        addSource(_walletState)
        addSource(_topUpState)
        addSource(_sendCreditsState)
        addSource(_requestCreditsState)
    }) {
        // MergerLiveData supplies the current values of the four sources. For example, wallet
        // SUCCESS plus top-up LOADING gives true. Payment method, saved card and transaction loads
        // are not merged, so they never raise this flag.
        it.any { state -> state == LOADING_STATE.LOADING }
    }

    /**
     * Starts at ALL and, like showRecentTransactions, is passed to the data factory as LiveData.
     */
    private val _transactionFilter = MutableLiveData(WalletTransaction.ALL)
    val transactionFilter: LiveData<WalletTransaction> = _transactionFilter

    private val _infoMessage = MutableLiveData<Event<String>>()
    val infoMessage: LiveData<Event<String>> = _infoMessage

    private val _navigate = MutableLiveData<Event<String>>()
    val navigate: LiveData<Event<String>> = _navigate

    /**
     * A non-null value means a paged list already exists, which makes fetchWalletTransactions
     * invalidate instead of rebuilding.
     */
    val walletTransactionDataFactory = MutableLiveData<WalletTransactionDataFactory>()

    override fun onCleared() {
        super.onCleared()
        // Cancels any request coroutines launched by this ViewModel that are still running.
        viewModelScope.cancel()
    }

    /**
     * Emits the dashboard event, starts the balance load, then builds the paged history with the
     * recent-only flag off; walletPaginatedData is set once this returns.
     */
    fun start(){
        navigateToDashboard()
        fetchWalletBalance()
        fetchWalletTransactions(false)
    }

    private fun navigateToDashboard() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_DASHBOARD)
    }

    /**
     * Nulls every value the top-up flow reads so the screen opens without the previous amount,
     * lists, states or verification event; the selected method and card are cleared later by their
     * own navigate methods.
     */
    private fun resetTopUpData(){
        _topUpState.value = null
        _paymentMethodsState.value = null
        _savedCardsState.value = null
        _navigateToCardVerification.value = null
        _topUpAmount.value = null
        _paymentMethods.value = null
        _savedCards.value = null
    }

    fun navigateToTopUp() {
        resetTopUpData()
        _navigate.value = Event.create(Events.NAVIGATE_TO_TOP_UP)
    }

    fun navigateToTopUpPaymentMethod() {
        // Clears the choice so the payment method screen opens with nothing selected;
        // fetchPaymentMethods may then auto-select one.
        setSelectedPaymentMethod(null)
        _navigate.value = Event.create(Events.NAVIGATE_TO_TOP_UP_PAYMENT_METHOD)
    }

    fun navigateToTopUpPaymentMethodCard() {
        setSelectedCard(null)
        _navigate.value = Event.create(Events.NAVIGATE_TO_TOP_UP_PAYMENT_METHOD_CARD)
    }

    fun navigateToSendCredits(){
        _sendCreditsState.value = null
        _sendCreditsToFriend.value = null
        _navigate.value = Event.create(Events.NAVIGATE_TO_SEND_CREDITS)
    }

    private fun navigateToConfirmSendCredits(){
        _sendCreditsState.value = null
        _navigate.value = Event.create(Events.NAVIGATE_TO_CONFIRM_SEND_CREDITS)
    }

    fun navigateToRequestCredits(){
        _requestCreditsState.value = null
        _navigate.value = Event.create(Events.NAVIGATE_TO_REQUEST_CREDITS)
    }

    fun navigateToAddNewCard(){
        _requestCreditsState.value = null
        _navigate.value = Event.create(Events.NAVIGATE_TO_ADD_NEW_CARD)
    }

    private fun fetchWalletBalance() {
        viewModelScope.launch {
            getWalletBalance()
        }
    }

    private suspend fun getWalletBalance() {
        // Data present gives SUCCESS, a successful reply without data gives EMPTY, anything else
        // FAILURE. The message is shown only when the load failed and no wallet is held yet, so a
        // failed refresh over a known balance stays silent.
        _walletState.value = LOADING_STATE.LOADING
        val response = repository.getWallet()
        _walletState.value = when{
            response.data != null -> LOADING_STATE.SUCCESS
            response.success -> LOADING_STATE.EMPTY
            else -> LOADING_STATE.FAILURE
        }
        if(_walletState.value == LOADING_STATE.FAILURE && wallet.value == null){
            _infoMessage.value = Event.create(response.message?: resources.getString(R.string.error_message_server_error))
        }
    }

    /**
     * Wraps the factory and config in a builder; the caller invokes build to get the LiveData of
     * pages.
     */
    private fun initializedPagedListBuilder(
        config: PagedList.Config,
        dataSourceFactory: DataSource.Factory<Int, WalletTransactionHistory>
    ): LivePagedListBuilder<Int, WalletTransactionHistory> {
        return LivePagedListBuilder<Int, WalletTransactionHistory>(dataSourceFactory, config)
    }

    fun setShowRecentTransactions(show: Boolean){
        _showRecentTransactions.value = show
    }

    fun setTransactionsFilter(transactions: WalletTransaction){
        _transactionFilter.value = transactions
    }

    private fun fetchWalletTransactions(showRecentTransactions: Boolean) {
        // Set before any invalidation so the factory, which holds this LiveData, sees the new flag
        // when it creates the next data source.
        setShowRecentTransactions(showRecentTransactions)
        // Reload the existing data source if there is one
        walletTransactionDataFactory.value?.walletTransactionsDataSourceLiveData?.value?.let {
            it.invalidate()
            return
        }
        walletTransactionDataFactory.value?.walletTransactionsDataSourceLiveData?.value?.invalidate()
        // Page settings come from the shared Constants.paginationConfig builder.
        val config = Constants.paginationConfig.build()
        walletTransactionDataFactory.value = WalletTransactionDataFactory(
            viewModelScope,
            _transactionsState,
            _showRecentTransactions,
            _transactionFilter
        )
        // The factory value was assigned just above, so the non-null assertion reads back that
        // same instance.
        walletPaginatedData = initializedPagedListBuilder(config, walletTransactionDataFactory.value!!).build()
    }

    /**
     * Null clears the amount; onTopUpTransactionCompleted then falls back to 0 when no amount is
     * passed.
     */
    fun setWalletTopUpAmount(amount: Int?){
        _topUpAmount.value = amount
    }

    fun setSelectedPaymentMethod(paymentMethod: Payment?){
        _selectedPaymentMethod.value = paymentMethod
    }

    fun fetchPaymentMethods(){
        viewModelScope.launch {
            _paymentMethodsState.value = LOADING_STATE.LOADING
            val response = repository.getPaymentMethods()
            // A missing body yields an empty list, so a failed call still produces an empty
            // selection rather than an exception.
            val paymentMethods = response.data?.data?.paymentMethod ?: listOf()
            val availablePaymentMethods = arrayListOf<Payment>().apply {
                // Only CARD is ever kept, and only when the server list contains its key; for
                // example, keys with CARD's key plus another give [CARD].
                Payment.supportedValues().forEach { payment ->
                    if(payment == Payment.CARD && paymentMethods.contains(payment.key)){
                        this.add(payment)
                    }
                }
            }
            // No methods clears the selection, exactly one is auto-selected, and with several the
            // current choice survives only if it is still offered.
            when(availablePaymentMethods.size){
                0 -> _selectedPaymentMethod.value = null
                1 -> _selectedPaymentMethod.value = availablePaymentMethods.firstOrNull()
                else -> {
                    _selectedPaymentMethod.value?.let {
                        if(!availablePaymentMethods.contains(it)){
                            _selectedPaymentMethod.value = null
                        }
                    }
                }
            }
            // The list is published before the state, so observers reacting to the state already
            // see the updated list.
            _paymentMethods.value = availablePaymentMethods
            // Success with methods gives SUCCESS, success with none gives EMPTY, and an
            // unsuccessful reply gives FAILURE and a message.
            _paymentMethodsState.value = when{
                response.success && availablePaymentMethods.isNotEmpty() -> LOADING_STATE.SUCCESS
                response.success -> LOADING_STATE.EMPTY
                else -> LOADING_STATE.FAILURE
            }
            if(_paymentMethodsState.value == LOADING_STATE.FAILURE){
                _infoMessage.value = Event.create(response.message ?: resources.getString(R.string.error_message_server_error))
            }
        }
    }

    fun setSelectedCard(card: CardDetail?){
        _selectedCard.value = card?.id
    }

    fun fetchSavedCards(){
        viewModelScope.launch {
            _savedCardsState.value = LOADING_STATE.LOADING
            val response = repository.getSavedCards()
            // A missing body yields an empty list, which clears the selection below.
            val savedCard = response.data?.results ?: listOf()
            _savedCards.value = savedCard
            // Same selection rule as payment methods: saved ids [7] select 7; ids [7, 9] keep a
            // selected 9 but drop a selected 3; no cards clears it.
            when(savedCard.size){
                0 -> _selectedCard.value = null
                1 -> _selectedCard.value = savedCard.firstOrNull()?.id
                else -> {
                    _selectedCard.value?.let {
                        if(!savedCard.map { e -> e.id }.contains(it)){
                            _selectedCard.value = null
                        }
                    }
                }
            }
            // State is set after the list and selection, and only FAILURE posts a message.
            _savedCardsState.value = when{
                response.success && savedCard.isNotEmpty() -> LOADING_STATE.SUCCESS
                response.success -> LOADING_STATE.EMPTY
                else -> LOADING_STATE.FAILURE
            }
            if(_savedCardsState.value == LOADING_STATE.FAILURE){
                _infoMessage.value = Event.create(response.message ?: resources.getString(R.string.error_message_server_error))
            }
        }
    }

    /**
     * Sends amount, card id and CVV in one request; showLoader stays true from here until the
     * state leaves LOADING.
     */
    fun topUpBalance(amount: Int, cardId: Int, cvvCode: String){
        viewModelScope.launch {
            _topUpState.value = LOADING_STATE.LOADING
            val response = repository.topUpBalance(amount, cardId, cvvCode)
            val html = response.html
            val url = response.url
            // Checked in order: success with data wins; otherwise a redirect with HTML emits that
            // HTML for card verification; a redirect with only a URL or a success without data
            // gives EMPTY with no event.
            val state = when{
                response.response.success && response.response.data != null -> LOADING_STATE.SUCCESS
                response.redirect && !html.isNullOrBlank() -> {
                    _navigateToCardVerification.value = Event.create(html)
                    LOADING_STATE.EMPTY
                }
                response.redirect && !url.isNullOrBlank() -> {
                    LOADING_STATE.EMPTY
                }
                response.response.success -> LOADING_STATE.EMPTY
                else -> LOADING_STATE.FAILURE
            }
            // SUCCESS and FAILURE go through onTopUpTransactionCompleted so analytics, messages
            // and refreshes run; EMPTY is posted directly, which turns the loader off.
            when(state){
                LOADING_STATE.SUCCESS -> onTopUpTransactionCompleted(true, amount)
                LOADING_STATE.FAILURE -> onTopUpTransactionCompleted(false, amount, response.response.message)
                else ->  _topUpState.postValue(state)
            }
        }
    }

    /**
     * Uses postValue throughout, so it can be called off the main thread; the amount defaults to
     * the stored top-up amount, or 0 when none is set.
     */
    fun onTopUpTransactionCompleted(success: Boolean, amount: Int = _topUpAmount.value ?: 0, errorMessage: String? = null){
        _topUpState.postValue(if(success) LOADING_STATE.SUCCESS else LOADING_STATE.FAILURE)
        if(success){
            // Logs the balance held before the refresh below, or an empty string when no wallet is
            // loaded yet.
            EventsManager.getInstance().topupWallet(Payment.CARD.key, wallet.value?.balance?.toString() ?: "", amount.toString())
            _infoMessage.postValue(Event.create(resources.getString(R.string.format_message_top_up_successful, resources.getString(R.string.wallet_currency), amount)))
            // Reloads the balance and switches the history to recent transactions after a
            // successful top-up.
            fetchWalletBalance()
            fetchWalletTransactions(true)
        }else{
            _infoMessage.postValue(Event.create(errorMessage ?: resources.getString(R.string.error_message_server_error)))
        }
    }

    /**
     * On success the returned WalletShare is stored and the confirm screen is requested. That step
     * nulls the send state, but the when result is assigned afterwards, so the final state is
     * EMPTY.
     */
    fun shareCredits(amount: Int, emailOrPhone: String){
        viewModelScope.launch {
            _sendCreditsState.value = LOADING_STATE.LOADING
            val response = repository.shareCredits(amount, emailOrPhone)
            _sendCreditsState.value = when (response.success) {
                true -> {
                    _sendCreditsToFriend.value = response.data
                    navigateToConfirmSendCredits()
                    LOADING_STATE.EMPTY
                }
                else -> {
                    LOADING_STATE.FAILURE
                }
            }
            if(_sendCreditsState.value == LOADING_STATE.FAILURE){
                _infoMessage.value = Event.create(response.message ?: resources.getString(R.string.error_message_server_error))
            }
        }
    }

    fun sendCredits(){
        viewModelScope.launch {
            // Does nothing unless a WalletShare was stored earlier by shareCredits or
            // fetchRequestedCreditsInfo.
            val credits = _sendCreditsToFriend.value ?: return@launch
            _sendCreditsState.value = LOADING_STATE.LOADING
            // The analytics event is logged before the request, so it is recorded even when
            // sending fails.
            EventsManager.getInstance().sendCredit(credits.emailOrPhone, credits.amount.toString())
            val response = repository.sendCredits(credits.amount, credits.emailOrPhone)
            _sendCreditsState.value = when (response.success) {
                true -> LOADING_STATE.SUCCESS
                else -> LOADING_STATE.FAILURE
            }
            // A success message appears only when the server returns one; the balance and recent
            // history are reloaded either way.
            if(_sendCreditsState.value == LOADING_STATE.SUCCESS){
                response.message?.let {
                    _infoMessage.value = Event.create(it)
                }
                fetchWalletBalance()
                fetchWalletTransactions(true)
            }else if(_sendCreditsState.value == LOADING_STATE.FAILURE){
                _infoMessage.value = Event.create(response.message ?: resources.getString(R.string.error_message_server_error))
            }
        }
    }

    fun requestCredits(amount: Int, emailOrPhone: String){
        viewModelScope.launch {
            // Logged before the request, so it is recorded whatever the outcome.
            EventsManager.getInstance().requestCredit(emailOrPhone, amount.toString())
            _requestCreditsState.value = LOADING_STATE.LOADING
            val response = repository.requestCredits(amount, emailOrPhone)
            _requestCreditsState.value = when (response.success) {
                true -> LOADING_STATE.SUCCESS
                else -> LOADING_STATE.FAILURE
            }
            if(_requestCreditsState.value == LOADING_STATE.SUCCESS){
                response.message?.let {
                    _infoMessage.value = Event.create(it)
                }
            }else if(_requestCreditsState.value == LOADING_STATE.FAILURE){
                _infoMessage.value = Event.create(response.message ?: resources.getString(R.string.error_message_server_error))
            }
        }
    }


    /**
     * Loads a credit request by token and prefills the send flow; unlike the other actions, a
     * failure here posts no message.
     */
    fun fetchRequestedCreditsInfo(token: String) {
        viewModelScope.launch {
            _sendCreditsState.value = LOADING_STATE.LOADING
            val response = repository.getRequestedCreditsInfo(token)
            _sendCreditsState.value = when (response.success) {
                true -> {
                    // Must run before the share is stored, because it nulls _sendCreditsToFriend
                    // and the send state.
                    navigateToSendCredits()
                    _sendCreditsToFriend.value = response.data
                    _sendCreditsToFriend.value?.let {
                        // A missing recipient is filled from the phone formatted to E.164, or the
                        // raw phone if formatting returns null, then from the email, else an empty
                        // string.
                        if(it.emailOrPhone.isNullOrBlank()){
                            it.emailOrPhone = when {
                                !it.phone.isNullOrBlank() -> FormatterUtils.formatNumberToE164(it.phone) ?: it.phone
                                !it.email.isNullOrBlank() -> it.email
                                else -> ""
                            }
                        }
                        // Goes straight to confirmation only when the balance after toInt covers
                        // the amount and a recipient is known; for example, balance 150 and amount
                        // 200 stay on the send screen, and an unknown wallet counts as 0.
                        if((wallet.value?.balance?.toInt() ?: 0) >= it.amount && !it.emailOrPhone.isNullOrBlank()){
                            navigateToConfirmSendCredits()
                        }
                    }
                    LOADING_STATE.EMPTY
                }
                else -> LOADING_STATE.FAILURE
            }
        }
    }
}
