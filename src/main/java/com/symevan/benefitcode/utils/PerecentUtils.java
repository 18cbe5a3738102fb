/*
 * Splits a percentage among list entries in proportion to their values, giving one float per entry
 * in list order. Both overloads return an empty list for a null or empty list or for a total that
 * is not positive.
 */
package com.symevan.benefitcode.utils;

import java.util.ArrayList;
import java.util.List;

public class PerecentUtils {
    /**
     * Sums the entries as parsed by StringUnit.stringTolong, then gives each one value * perecent
     * / total. With parsed values 1 and 3 and perecent 100, the total is 4 and the results are
     * 25.0 and 75.0.
     */
    public static List<Float> getTypePerecent(List<String> listnum,double perecent){
        List<Float>  listper=new ArrayList<>();
        long totelnumeber=0;
        if (listnum!=null&&listnum.size()>0){
            for (int i=0;i<listnum.size();i++){
                totelnumeber=totelnumeber+ StringUnit.stringTolong(listnum.get(i));
            }
            if (totelnumeber > 0) {
                for (int i = 0; i < listnum.size(); i++) {
                    double number=(double) StringUnit.stringTolong(listnum.get(i))*perecent/totelnumeber;
                    listper.add((float)number);
                }
            }
        }
        return listper;
    }
    /**
     * Uses the caller's totelnumeber instead of summing the entries, and takes each value from
     * StringUnit.getFloatEntry with that entry, the total and perecent.
     */
    public static List<Float> getTypePerecent(List<String> listnum,long totelnumeber,double perecent){
        List<Float>  listper=new ArrayList<>();
        if (listnum!=null&&listnum.size()>0){

            if (totelnumeber > 0) {
                for (int i = 0; i < listnum.size(); i++) {
                    float number=StringUnit.getFloatEntry(listnum.get(i),totelnumeber,perecent);
                    listper.add(number);
                }
            }
        }
        return listper;
    }
}
