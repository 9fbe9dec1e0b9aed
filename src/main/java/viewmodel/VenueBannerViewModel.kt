package viewmodel

import androidx.lifecycle.ViewModel

/** The application-wide view model of the venue banner; the application keeps one. */
class VenueBannerViewModel : ViewModel()
