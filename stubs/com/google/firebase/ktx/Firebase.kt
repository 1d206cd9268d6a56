// Stand-in for Firebase's Kotlin entry point, which no registry here serves: its services hang off it
// as extensions, such as Firebase.crashlytics.
package com.google.firebase.ktx

object Firebase
