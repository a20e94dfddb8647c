package app.rest.converter

import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit's Gson converter for the given Gson. */
fun JsonConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)
