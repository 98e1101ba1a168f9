package iu.ducret.MicrobeJ;

/**
 * One row of measurements.
 */
public class Data extends Property {
}
