package config

import bf.h_2
import compose.runtime.m1_2

/** Хранение состояния UI, без UI-кода */
data class ConfigState(
	val isLoading: m1_2<Boolean> = h_2.E(true),

	val minWithdrawal: m1_2<Int> = h_2.E(0),
	val withdrawCommission: m1_2<Float> = h_2.E(0f),
	val transactionCommission: m1_2<Float> = h_2.E(0f),
)
