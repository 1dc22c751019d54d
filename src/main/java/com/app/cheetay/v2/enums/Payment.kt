/*
 * Describes each checkout payment method: its server key, display label, sort weight and whether
 * it is offered. Lookups by key string or PaymentMethod resolve to an entry, falling back to
 * UNKNOWN. At checkout, the chosen entry's getCheckoutExtras turns a Bundle, filled by the caller
 * under the Extras keys, into the method-specific part of the request. getLabelText builds the
 * text shown for a selected method and consults PaymentChoice for methods that carry a sub-choice.
 * The Alfalah entries also set account number length bounds that isAccountLengthValid checks.
 */
package com.app.cheetay.v2.enums

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import com.app.cheetay.R
import com.app.cheetay.application.Config
import com.app.cheetay.communication.models.CardDetail
import com.app.cheetay.communication.models.PaymentMethod
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.v2.models.easypaisa.EasyPaisaRequestInfo
import com.app.cheetay.v2.models.jazzCash.JazzCashRequestInfo
import com.app.cheetay.v2.models.simsim.SimSimRequestInfo
import com.app.cheetay.v2.models.simsim.SimSimTokenInfo

/**
 * sortOrder defaults to 10, so entries without one rank after CASH_ON_DELIVERY (0), WALLET (1) and
 * CARD (2). isSupported decides whether supportedValues includes the entry.
 */
enum class Payment(val sortOrder: Int = 10, val key: String, @StringRes val label: Int, val isSupported: Boolean = true) {
    /**
     * Whether the wallet is offered follows a feature toggle, not a fixed value.
     */
    WALLET(sortOrder = 1, key = "CHEETAY-WALLET", label = R.string.payment_method_wallet, isSupported = Config.FeatureToggles.WALLET),
    CASH_ON_DELIVERY(sortOrder = 0, key = "COD", label = R.string.payment_method_cash_on_delivery),
    QR_CODE(key = "AQR", label = R.string.payment_method_qr_pay),
    /**
     * Minimum and maximum are both 15, so only a 15-character account number passes
     * isAccountLengthValid.
     */
    ALFALAH_WALLET(key = "AWALLET", label = R.string.payment_method_alfalah_wallet) {
        override fun getMaxAccountNumberLength() = MAX_ALFALAH_WALLET_ACCOUNT_NUMBER_LENGTH
        override fun getMinAccountNumberLength() = getMaxAccountNumberLength()
        // The map stored under ALFALAH_BODY is sent unchanged under the "alfalah" request key; a
        // null bundle gives an empty map.
        override fun getCheckoutExtras(bundle: Bundle?): Map<String, Any?> {
            bundle ?: return mapOf()
            val alfalahExtras = bundle.get(Extras.ALFALAH_BODY) as HashMap<String, Any?>
            return mapOf("alfalah" to alfalahExtras)
        }
    },
    /**
     * Account numbers from 8 to 24 characters inclusive are accepted.
     */
    ALFALAH_BANK_ACCOUNT(key = "AAC", label = R.string.payment_method_alfalah_bank) {
        override fun getMaxAccountNumberLength() = MAX_ALFALAH_BANK_ACCOUNT_NUMBER_LENGTH
        override fun getMinAccountNumberLength() = MIN_ALFALAH_BANK_ACCOUNT_NUMBER_LENGTH
        override fun getCheckoutExtras(bundle: Bundle?): Map<String, Any?> {
            bundle ?: return mapOf()
            val alfalahExtras = bundle.get(Extras.ALFALAH_BODY) as HashMap<String, Any?>
            return mapOf("alfalah" to alfalahExtras)
        }
    },
    CARD(sortOrder = 2, key = "CARD", label = R.string.payment_method_card) {
        override fun getCheckoutExtras(bundle: Bundle?): Map<String, Any?> {
            bundle ?: return mapOf()
            return mutableMapOf<String, Any?>().apply {
                // A bundle without CARD_ID sends -1 as the card id.
                put("card_id", bundle.getInt(Extras.CARD_ID, -1))
                // The CVV is added only when the bundle holds one, so the key is absent otherwise.
                bundle.getString(Extras.CARD_CVV_CODE, null)?.let {
                    put("cvv_code", it)
                }
            }
        }
    },
    SIMSIM(key = "SS", label = R.string.payment_method_sim_sim) {
        override fun getCheckoutExtras(bundle: Bundle?): Map<String, Any?> {
            bundle ?: return mapOf()
            // The token info is flattened into a SimSimRequestInfo built from the customer's
            // phone, one-time password, id and name plus the auth token. A missing or wrong-typed
            // parcel gives an empty map.
            return (bundle.getParcelable<Parcelable>(Extras.SIMSIM_INFO) as? SimSimTokenInfo)?.let {
                mapOf("sim_sim" to SimSimRequestInfo(it.customer.phoneNumber, it.customer.oneTimePassword, it.customer.id, it.customer.name, it.authenticationToken))
            } ?: mapOf()
        }
    },
    JAZZ_CASH(key = "MWALLETAPI", label = R.string.payment_method_jazz_cash) {
        override fun getCheckoutExtras(bundle: Bundle?): Map<String, Any?> {
            bundle ?: return mapOf()
            return (bundle.getParcelable<Parcelable>(Extras.JAZZ_CASH_INFO) as? JazzCashRequestInfo)?.let {
                mapOf("mwallet" to it)
            } ?: mapOf()
        }
    },
    EASY_PAISA(key = "EASYPAY_MA", label = R.string.text_easy_paisa_payment) {
        override fun getCheckoutExtras(bundle: Bundle?): Map<String, Any?> {
            bundle ?: return mapOf()
            return (bundle.getParcelable<Parcelable>(Extras.EASY_PAISA_INFO) as? EasyPaisaRequestInfo)?.let {
                mapOf("easypay" to it)
            } ?: mapOf()
        }
    },
    /**
     * Used as the fallback for unmatched keys; it is never offered and sorts last because of its
     * Integer.MAX_VALUE weight.
     */
    UNKNOWN(Integer.MAX_VALUE, "N/A", R.string.payment_method_not_available, false);

    /**
     * Key matching ignores case; a null name never matches.
     */
    fun isEqual(methodName: String?) = key.equals(methodName, ignoreCase = true)
    fun isEqual(method: PaymentMethod?) = isEqual(method?.methodName)

    @Suppress("Deprecation")
    fun getLabelText(context: Context, method: PaymentMethod?, cardDetail: CardDetail? = null): String {
        val text = when (this) {
            CARD -> cardDetail?.number
            UNKNOWN -> method?.methodName
            else -> context.getString(PaymentChoice.find(method?.selectedChoice)?.cartLabel ?: label)
        }
        return text ?: context.getString(label)
    }

    /**
     * Defaults for methods without overrides: no extras, and bounds of 0 and 0, so only a length
     * of 0 passes isAccountLengthValid.
     */
    open fun getCheckoutExtras(bundle: Bundle? = null): Map<String, Any?> = mapOf()
    open fun getMinAccountNumberLength() = 0
    open fun getMaxAccountNumberLength() = 0

    object Extras {
        const val CARD_ID = "EXTRA_CARD_ID"
        const val CARD_CVV_CODE = "EXTRA_CARD_CVV_CODE"
        const val ALFALAH_BODY = "EXTRA_ALFALAH_PAYMENT"
        const val SIMSIM_INFO = "EXTRA_SIMSIM_INFO"
        const val JAZZ_CASH_INFO = "EXTRA_JAZZ_CASH_INFO"
        const val EASY_PAISA_INFO = "EXTRA_EASY_PAISA_INFO"
    }

    companion object {
        private const val MAX_ALFALAH_WALLET_ACCOUNT_NUMBER_LENGTH = 15
        private const val MAX_ALFALAH_BANK_ACCOUNT_NUMBER_LENGTH = 24
        private const val MIN_ALFALAH_BANK_ACCOUNT_NUMBER_LENGTH = 8

        /**
         * Returns the first entry in declaration order whose key matches, or UNKNOWN when none
         * does, so the result is never null.
         */
        fun find(methodName: String?) = values().find { payment ->
            payment.isEqual(methodName)
        } ?: UNKNOWN

        fun find(method: PaymentMethod?) = find(method?.methodName)

        /**
         * The result keeps declaration order and is not sorted by sortOrder. It always leaves out
         * UNKNOWN and leaves out WALLET when its toggle is off.
         */
        fun supportedValues() = values().filter { payment ->
            payment.isSupported
        }

        /**
         * Resolves the method currently held in UserRepository, giving UNKNOWN if none matches.
         */
        fun getCurrentPayment(): Payment {
            return find(UserRepository.getInstance().currentPaymentMethod.value)
        }

        /**
         * Both bounds are inclusive: for ALFALAH_BANK_ACCOUNT, lengths 8 and 24 pass while 7 and
         * 25 fail.
         */
        fun isAccountLengthValid(length: Int, paymentMethod: Payment): Boolean {
            return length >= paymentMethod.getMinAccountNumberLength() && length <= paymentMethod.getMaxAccountNumberLength()
        }

        /**
         * Only mode 1 counts as prepaid; every other value, including POSTPAID's 2, returns false.
         */
        fun isPrepaid(paymentMode: Int) = paymentMode == PAYMENT_MODE_PREPAID

        private const val PAYMENT_MODE_PREPAID = 1
        const val PAYMENT_MODE_POSTPAID = 2
    }
}
