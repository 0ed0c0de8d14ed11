package com.dravelin.common.render

/** Marks a factory of render resources of type [T]. */
interface ResourceFactory<T>
