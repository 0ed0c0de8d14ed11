/*
 * Holds one PhotoleapInMemoryTree, shared by all callers as a static field.
 */
@file:JvmName("InMemoryTreeKt")

package com.dravelin.libUtil.email

import com.dravelin.libUtil.log.PhotoleapInMemoryTree

@JvmField
val inMemoryTree: PhotoleapInMemoryTree = PhotoleapInMemoryTree()
