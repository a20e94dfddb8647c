// The scrambled name the code gives MutableLiveData; k posts a value (MutableLiveData.postValue).
package androidx.lifecycle

open class z_2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun k(value: T) = postValue(value)
}

typealias z<T> = z_2<T>
