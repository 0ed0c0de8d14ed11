/*
 * Wraps an image path, but path is declared without val, so no Image instance keeps it.
 */
package com.dravelin.featureRemote.template

class Image(path: String = "")
