// Stand-in for Glide's Target (see Glide.kt): where a load delivers its image.
package com.bumptech.glide.request.target

interface Target<R>
