package config

import af.b_2

/** JSON ответ сервера с настройками платежей */
data class ConfigResponse(
	@b_2("services.payment.min_payout_amount")
	val minWithdrawal: Int,
	@b_2("services.payment.payout_fee")
	val withdrawCommission: Float,
	@b_2("services.payment.transaction_fee")
	val transactionCommission: Float,
)
