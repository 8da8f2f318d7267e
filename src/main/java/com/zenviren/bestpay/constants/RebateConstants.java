package com.zenviren.bestpay.constants;

/**
 * 返点常量
 */
public interface RebateConstants {

    // 村花
    int[] Village_Flower = {0, 150};
    // 班花
    int[] Class_Flower = {150, 500};
    // 系花
    int[] Department_Beauty_Queen = {500, 1000};
    // 院花
    int[] Hospital_Flower = {1000, 2000};
    // 校花
    int[] Campus_Belle = {2000, 5000};
    // 市花
    int[] City_Flower = {5000, 10000};
    // 省花
    int[] Provincial_flower = {10000, 15000};
    // 国花
    int[] National_flower = {15000, 20000};
    // 国色天香
    int[] National_beauty_and_heavenly_fragrance = {20000, 30000};
    // 女神
    int[] goddess = {30000, -1};


    // 不返点
    double zero_rebate = 1.0;
    // 80%返点
    double eight_rebate = 0.8;
    // 70%返点
    double serven_rebate = 0.7;
    // 60%返点
    double six_rebate = 0.6;
    // 50%返点
    double five_rebate = 0.5;


    // 等级
    // 1级
    int one_grade = 1;
    // 2级
    int two_grade = 2;
    // 3级
    int three_grade = 3;
    // 4级
    int four_grade = 4;
    // 5级
    int five_grade = 5;
    // 6级
    int six_grade = 6;
    // 7级
    int seven_grade = 7;
    // 8级
    int eight_grade = 8;
    // 9级
    int nine_grade = 9;
    // 10级
    int ten_grade = 10;

}
