/*
 * Application subclass whose onCreate only runs the platform's default startup.
 */
package tr.com.sytavex.grooz.groozlogin.di

import android.app.Application

class App : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
