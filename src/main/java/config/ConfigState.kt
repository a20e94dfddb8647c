package config

import bf.h_2
import androidx.compose.runtime.MutableState

/** Хранение состояния UI, без UI-кода */
data class ConfigState(
	val isLoading: MutableState<Boolean> = h_2.E(true),

	val minWithdrawal: MutableState<Int> = h_2.E(0),
	val withdrawCommission: MutableState<Float> = h_2.E(0f),
	val transactionCommission: MutableState<Float> = h_2.E(0f),
)
