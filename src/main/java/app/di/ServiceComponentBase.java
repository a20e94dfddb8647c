package app.di;

import realisations.FirebaseServiceInjection;

public abstract class ServiceComponentBase implements FirebaseServiceInjection, lt.a_2{}
