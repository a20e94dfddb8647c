package app.di;

import realisations.FirebaseServiceInjection;

public abstract class ServiceComponentBase implements FirebaseServiceInjection, dagger.hilt.android.components.ServiceComponent, lt.a_2{}
