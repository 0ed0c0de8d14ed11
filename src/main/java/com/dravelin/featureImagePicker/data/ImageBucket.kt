/*
 * Groups images under one bucket id and display name.
 */
package com.dravelin.featureImagePicker.data

data class ImageBucket ( val bucketId:String ,
                         val bucketName:String ,
                         val images:List<Image>)
