package com.dravelin.auth.email

/** Thrown when "contact us" is tapped before the app set [ContactUsContainer.provider]. */
class EmailLoginProviderNotInitialized : IllegalStateException("contact us provider was not set")
