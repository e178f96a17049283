package com.bumptech.glide

/** This duration in ms as the short Chinese text of [c_2.p], e.g. 90_000 gives "1分30秒". */
fun Long.p(): String = c_2.p(this)
