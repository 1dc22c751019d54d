/*
 * Merges several LiveData sources into one list of their latest non-null values, kept in the order
 * the sources were added. With combine true, it emits only once every source has a non-null value.
 * Otherwise, each change emits whatever values exist so far.
 */
package com.app.cheetay.architecture

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class MergerLiveData(private val combine: Boolean = true) : MediatorLiveData<List<Any?>>() {

    private val sources = mutableListOf<LiveData<*>>()
    private val streams = HashMap<LiveData<*>, Any?>()

    fun addSource(source: LiveData<*>) {
        sources.add(source)
        super.addSource(source, object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                streams[source] = data
                // latest non-null values, in the order the sources were added
                val result = sources.mapNotNull { streams[it] }
                if (!combine) value = result
                else if (result.size >= sources.size) value = result
            }
        })
    }

    /**
     * Blocked so every source goes through the one-argument addSource and is tracked in sources.
     */
    override fun <S: Any?> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        throw UnsupportedOperationException()
    }

    override fun <S: Any?> removeSource(toRemote: LiveData<S>) {
        super.removeSource(toRemote)
        sources.remove(toRemote)
    }
}
