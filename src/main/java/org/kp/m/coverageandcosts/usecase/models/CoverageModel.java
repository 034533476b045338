package org.kp.m.coverageandcosts.usecase.models;

/*
* Base class of the models of the Coverage And Cost feature.
* */
public abstract class CoverageModel {
}
