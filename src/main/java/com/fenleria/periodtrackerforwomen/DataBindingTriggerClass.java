package com.fenleria.periodtrackerforwomen;

/**
 * Empty placeholder class that triggers data binding class generation.
 */
public class DataBindingTriggerClass { }
