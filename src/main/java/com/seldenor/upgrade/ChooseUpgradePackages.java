package com.seldenor.upgrade;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.model.PackageListResponse;

/**
 * The membership packages screen. Its static part holds the packages on offer, their currency,
 * the helpline number and which card / net banking gateways are open (1) for this member, as
 * PaymentConfig.loadPaymentSettings and the package screens set them.
 */
public class ChooseUpgradePackages extends AppCompatActivity {

    public static ArrayList<PackageListResponse.PackageOffer> upgrade_pkg;
    public static String pkg_currency = "";
    public static String tollfree_number = "";
    public static String selectedPkgName;
    public static boolean regsource;
    public static String[] NON_BANK_CITRUS;

    public static int int_citrus_gateway;
    public static int int_citrus_credit;
    public static int int_citrus_debit;
    public static int int_citrus_netbank;
    public static int int_juspay_credit;
    public static int int_juspay_debit;

    public static int citrus_credit_visa;
    public static int citrus_credit_master;
    public static int citrus_credit_maestro;
    public static int citrus_credit_amex;
    public static int citrus_credit_discover;
    public static int citrus_debit_visa;
    public static int citrus_debit_master;
    public static int citrus_debit_maestro;
    public static int citrus_debit_amex;
    public static int citrus_debit_discover;
}
