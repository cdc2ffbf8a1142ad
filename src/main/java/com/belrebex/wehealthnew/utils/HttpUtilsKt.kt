/*
 * Builds Retrofit instances that use a custom Patient deserializer and return calls as RxJava 2
 * types. It also pulls error messages out of JSON error bodies and provides transformers that run
 * work on the io scheduler and deliver results on the main thread. Two String helpers test for
 * image URLs and fetch a remote file's size.
 */
package com.belrebex.wehealthnew.utils

import com.belrebex.wehealthnew.repository.models.Patient
import com.belrebex.wehealthnew.utils.deserialozers.PatientDeserializer
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

private const val READ_TIMEOUT_SECONDS = 30
private const val CONNECT_TIMEOUT_SECOND = 30
private const val CALL_TIMEOUT_SECOND = 60
/**
 * Each call creates a new client with its own fixed pool of 100 threads. The 30 s connect and read
 * limits apply per step, while the 60 s call timeout bounds the whole call, retries included.
 */
private fun okHttpClientBuilder(): OkHttpClient {
    val okHttpDispatcher = Dispatcher(Executors.newFixedThreadPool(100))
    okHttpDispatcher.maxRequests = 100
    okHttpDispatcher.maxRequestsPerHost = 100
    val builder = OkHttpClient.Builder()
        .connectTimeout(CONNECT_TIMEOUT_SECOND.toLong(), TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
        .callTimeout(CALL_TIMEOUT_SECOND.toLong(), TimeUnit.SECONDS)
        .dispatcher(okHttpDispatcher)
        .retryOnConnectionFailure(true)
    val interceptor = HttpLoggingInterceptor()
    // Request and response bodies may carry credentials and patient data, so only request lines are logged
    interceptor.level = HttpLoggingInterceptor.Level.BASIC
    builder.addInterceptor(interceptor)
    return builder.build()
}

/**
 * Each call gets a separate client from okHttpClientBuilder; the date pattern sets how Gson reads
 * and writes Date fields.
 */
fun getRetrofit(baseURL: String): Retrofit {
    val gsonBuilder = GsonBuilder()
        .registerTypeAdapter(Patient::class.java, PatientDeserializer())
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ'Z'")
    return Retrofit.Builder()
        .baseUrl(baseURL)
        .client(okHttpClientBuilder())
        .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        .build()
}

fun getErrorException(body: ResponseBody?): String {
    // The body is read once here, so it cannot be read again afterwards; a null or non-object body
    // gives "".
    return runCatching { getErrorException(JsonParser().parse(body?.string()).asJsonObject) }.getOrDefault("")
}

/**
 * An "exception" entry wins over "email", so {"errors":{"exception":["Bad token"]}} gives "Bad
 * token". A missing or non-object "errors" throws, and the ResponseBody overload turns that into
 * "".
 */
fun getErrorException(json: JsonObject): String {
    var errorException = ""
    json.get("errors").asJsonObject.apply {
        if (has("exception")) {
            if (get("exception").isJsonArray) {
                errorException = get("exception").asJsonArray.first().asString
            } else {
                errorException = get("exception").asString
            }
        } else if (has("email")) {
            errorException = get("email").asJsonArray.first().asString
        }
    }
    return errorException
}

fun <T: Any> schedulersObservable(): ObservableTransformer<T, T> {
    return ObservableTransformer {
        it.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

fun <T: Any> schedulersSingle(): SingleTransformer<T, T> {
    return SingleTransformer {
        it.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

fun String.isImageUrl() = Regex("(http(s?):/)(/[^/]+)+\\.(?:jpg|svg|png|jpeg|webp).*").matches(this)

/**
 * Emits the Content-Length value, which URLConnection reports as -1 when unknown. The connection
 * opens on the io scheduler, and the result arrives on the main thread.
 */
fun String.getUrlFileSize(): Single<Int> {
    return Single.create<Int> { singleEmitter ->
        try {
            singleEmitter.onSuccess(URL(this).openConnection().apply { connect() }.contentLength)
        } catch (e: IOException) {
            singleEmitter.onError(e)
        }
    }.compose(schedulersSingle())
}
