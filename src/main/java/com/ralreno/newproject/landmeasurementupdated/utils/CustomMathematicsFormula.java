/*
 * Static helpers that convert a length in meters or an area in square meters into another unit.
 * Each one multiplies or divides its argument by a fixed factor. Nothing is checked or rounded, so
 * negative, NaN or infinite input passes straight through the arithmetic.
 */
package com.ralreno.newproject.landmeasurementupdated.utils;

public class CustomMathematicsFormula {


    public static double getMetertoKm(double meter){
        // Dividing by 1000 turns 1500 meters into 1.5.
        return meter/1000;
    }
    public static double getMetertoMile(double meter){
        return meter*0.0006213699816726148;
    }
    public static double getMetertoYard(double meter){
        return meter*1.0936000347137451;
    }

    //Meter to hactar
    public static double getMeter2toHacter(double squareMeter){
        // Dividing by 10000 turns 25000 square meters into 2.5.
        return squareMeter/10000;
    }

    //Meter to Acer
    public static double getMeter2toAcer(double squareMeter){
        return squareMeter*0.00024711000151000917;
    }

    //Meter to Square Kilometer
    public static double getMeter2toKiloMeter2(double squareMeter){
        // Dividing by one million turns 3500000 square meters into 3.5.
        return squareMeter/1000000;
    }

    //Meter to Square mile
    public static double getMeter2toMile2(double squareMeter){

        return squareMeter*3.86102159e-07;
    }

    //Meter to Square Yard

    public static double getMeter2toYard2(double squareMeter){

        return squareMeter*1.1959999799728394;
    }

    //Meter to Square Feet

    public static double getMeter2toFeet2(double squareMeter){

        return squareMeter*10.763999938964844;
    }

    public static double getMetertoFeet(double meter){
        return meter*3.2808001041412354;
    }

    /**
     * The parameter is named as an area, and the method divides it by a fixed divisor instead of
     * multiplying by a factor.
     */
    public static double getMetertoGuntha(double squareMeter){
        return squareMeter/101.17140960693359;
    }
}
