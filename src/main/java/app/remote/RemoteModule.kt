package app.remote

/** The wiring's module for remote services. */
class RemoteModule
