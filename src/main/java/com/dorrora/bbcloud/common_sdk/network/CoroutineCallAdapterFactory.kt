/*
 * Lets Retrofit interface methods return Deferred. get inspects the declared return type and picks
 * an adapter. Deferred<Foo> completes with the body. Deferred<Response<Foo>> completes with the
 * raw Response. In both adapters, cancelling the Deferred cancels the underlying Call.
 */
package com.dorrora.bbcloud.common_sdk.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

class CoroutineCallAdapterFactory private constructor() : CallAdapter.Factory() {
    companion object {
        @JvmStatic
        fun create(): CoroutineCallAdapterFactory {
            return CoroutineCallAdapterFactory()
        }
    }

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // 返回类型不是Deferred，则结束
        if (getRawType(returnType) != Deferred::class.java) {
            // Returning null tells Retrofit to try the next registered factory for this return
            // type.
            return null
        }
        // 返回结果不是ParameterizedType类型，则抛出异常
        check(returnType is ParameterizedType) {
            "Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>"
        }
        // 获取泛型参数，如Deferred<Response<UserBean>> 对应Response<UserBean>
        // 如Deferred<Response<NullBean>>，对应Response<NullBean>
        val responseType = getParameterUpperBound(0, returnType)
        //  Deferred的泛型参数不是Response类型，返回BodyCallAdapter
        return if (getRawType(responseType) != Response::class.java) {
            // For example, Deferred<UserBean> gets a body adapter whose response type is UserBean.
            BodyCallAdapter<Any>(responseType)
        } else { // Deferred的泛型参数是Response类型
            // 检查泛型参数是否为ParameterizedType类型
            check(responseType is ParameterizedType) {
                "Response must be parameterized as Response<Foo> or Response<out Foo>"
            }
            // 获取Response的泛型参数，如UserBean
            // 对于Deferred<Response<NullBean>>类型，则是NullBean
            val bodyType = getParameterUpperBound(0, responseType)
            // 返回ResponseCallAdapter
            ResponseCallAdapter<Any>(bodyType)
        }
    }

    /**
     * Completes with the body only on a 2xx status with a non-null body. A null body fails with
     * NullPointerException, and a non-2xx status fails with HttpException.
     */
    private class BodyCallAdapter<T>(private val responseType: Type) :
        CallAdapter<T, Deferred<T>> {

        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // Fires on any completion, but only a cancelled Deferred cancels the call. This stops
            // the network request when the awaiting side gives up.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    call.cancel()
                }
            }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            deferred.complete(body)
                        } else {
                            deferred.completeExceptionally(NullPointerException("Response body was null"))
                        }
                    } else {
                        deferred.completeExceptionally(HttpException(response))
                    }
                }
            })
            return deferred
        }

    }


    /**
     * Unlike the body adapter, it never treats an HTTP error status as a failure. Only transport
     * errors from onFailure complete it exceptionally.
     */
    private class ResponseCallAdapter<T>(private val responseType: Type) :
        CallAdapter<T, Deferred<Response<T>>> {

        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    call.cancel()
                }
            }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Non-2xx responses arrive here too, so callers must check isSuccessful
                    // themselves.
                    deferred.complete(response)
                }
            })

            return deferred
        }
    }
}
