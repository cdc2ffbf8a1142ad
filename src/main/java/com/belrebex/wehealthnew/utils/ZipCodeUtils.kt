/*
 * Looks up a zip code's city and state through ZipcodeLib, wrapped in an RxJava Single that
 * applies schedulersSingle(), and passes the result to the callback. The returned Disposable lets
 * the caller stop delivery.
 */
package com.belrebex.wehealthnew.utils

import android.content.Context
import fenmetro.androidzipcodelib.library.ZipResult
import fenmetro.androidzipcodelib.library.ZipcodeLib
import io.reactivex.Single
import io.reactivex.disposables.Disposable

object ZipCodeUtils {

    fun getCityAndState(context: Context?, code: String, result: (ZipResult) -> Unit): Disposable =
        Single.defer<ZipResult> {
            Single.create<ZipResult>{
                it.onSuccess(ZipcodeLib.getCitiesAndState(context, code))
            }
        }
            .compose(schedulersSingle())
            .subscribe({
                result(it!!)
            }, {
                // lookup errors are ignored
            })

}
