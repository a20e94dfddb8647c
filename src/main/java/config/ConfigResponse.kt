package config

import com.google.gson.annotations.SerializedName

/** JSON ответ сервера с настройками платежей */
data class ConfigResponse(
	@SerializedName("services.payment.min_payout_amount")
	val minWithdrawal: Int,
	@SerializedName("services.payment.payout_fee")
	val withdrawCommission: Float,
	@SerializedName("services.payment.transaction_fee")
	val transactionCommission: Float,
)
