package app.module

/** The wiring's module for app-wide services such as the JSON parser (see GsonFactory). */
class AppModule
