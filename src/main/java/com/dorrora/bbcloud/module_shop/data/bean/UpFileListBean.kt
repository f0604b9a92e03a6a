/*
 * Pairs a phone id, which defaults to -1, with a list of files, and parcels them by hand. It
 * writes the id, then the list size, then each File as a Serializable. createFromParcel reads them
 * back in that same order.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.File

data class UpFileListBean(
    var phoneId:Int=-1,
    var fileList:ArrayList<File> = ArrayList()
):Parcelable{
    companion object CREATOR : Parcelable.Creator<UpFileListBean> {
        override fun createFromParcel(parcel: Parcel): UpFileListBean {
            val phoneId = parcel.readInt()
            val files = ArrayList<File>()
            // The range bound is read once, so the written size sets how many Serializable reads
            // follow; a size of 0 gives an empty list.
            for (i in 0 until parcel.readInt()){
                files.add(parcel.readSerializable() as File)
            }
            return UpFileListBean(phoneId, files) }

        override fun newArray(size: Int): Array<UpFileListBean?> {
            return arrayOfNulls(size) }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(phoneId)
        parcel.writeInt(fileList.size)
        fileList.forEach {parcel.writeSerializable(it)  }
    }

}
