package outlet

/** The carousel kind under the name the home screen uses. */
typealias CarouselType = CarouselEvent
