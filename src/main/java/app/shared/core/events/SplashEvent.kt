package app.shared.core.events

/** What the splash screen is told to do while its settings load. */
abstract class SplashEvent {
    object ShowProgress : SplashEvent()
    class Redirect(val url: String?) : SplashEvent()
    class ShowDialog(val message: String) : SplashEvent()
    object Handled : SplashEvent()
}
