package com.quavatec.android.client;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/*
 * Layout id constants and the lookup table that maps layout ids for data binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTBINDMOBILE = 1;

  private static final int LAYOUT_ACTIVITYABOUTUS = 2;

  private static final int LAYOUT_ACTIVITYACCESSORYBATTERY = 3;

  private static final int LAYOUT_ACTIVITYADDFAILED = 4;

  private static final int LAYOUT_ACTIVITYADDFINGERPRINT = 5;

  private static final int LAYOUT_ACTIVITYADDFR = 6;

  private static final int LAYOUT_ACTIVITYADDHOLIDAY = 7;

  private static final int LAYOUT_ACTIVITYADDIC = 8;

  private static final int LAYOUT_ACTIVITYADDICCARDORFINGERPRINT = 9;

  private static final int LAYOUT_ACTIVITYADDKEYFOB = 10;

  private static final int LAYOUT_ACTIVITYADDKEYPADSUCCESSANDNAME = 11;

  private static final int LAYOUT_ACTIVITYADDLOCK = 12;

  private static final int LAYOUT_ACTIVITYADDLOCKGUIDE = 13;

  private static final int LAYOUT_ACTIVITYADDLOCKINSTRUCTION = 14;

  private static final int LAYOUT_ACTIVITYADDQRCODE = 15;

  private static final int LAYOUT_ACTIVITYADDSTAFF = 16;

  private static final int LAYOUT_ACTIVITYADDSUCCESS = 17;

  private static final int LAYOUT_ACTIVITYADDWIRELESSKEYFOBGUIDE = 18;

  private static final int LAYOUT_ACTIVITYADDWIRELESSKEYBOARDGUIDE = 19;

  private static final int LAYOUT_ACTIVITYADDWIRELESSKEYBOARDGUIDE2 = 20;

  private static final int LAYOUT_ACTIVITYALEXA = 21;

  private static final int LAYOUT_ACTIVITYAPARTREPAIR = 22;

  private static final int LAYOUT_ACTIVITYATTENDANCE = 23;

  private static final int LAYOUT_ACTIVITYATTENDANCESETTING = 24;

  private static final int LAYOUT_ACTIVITYAUTHADMIN = 25;

  private static final int LAYOUT_ACTIVITYBATTERY = 26;

  private static final int LAYOUT_ACTIVITYBINDEMAIL = 27;

  private static final int LAYOUT_ACTIVITYCALIBRATETIME = 28;

  private static final int LAYOUT_ACTIVITYCARDISSUE = 29;

  private static final int LAYOUT_ACTIVITYCHECKPLUGVERSION = 30;

  private static final int LAYOUT_ACTIVITYCONFIGUREGATEWAY = 31;

  private static final int LAYOUT_ACTIVITYCREATECOMPANY = 32;

  private static final int LAYOUT_ACTIVITYCREATEREPAIL = 33;

  private static final int LAYOUT_ACTIVITYCUSTOMER = 34;

  private static final int LAYOUT_ACTIVITYCYCLICKEYPERIOD = 35;

  private static final int LAYOUT_ACTIVITYDEPARTMENT = 36;

  private static final int LAYOUT_ACTIVITYDIAGNOSE = 37;

  private static final int LAYOUT_ACTIVITYDISCOVERY = 38;

  private static final int LAYOUT_ACTIVITYDOORKEYCONTROLLER = 39;

  private static final int LAYOUT_ACTIVITYDOORKEYITEM = 40;

  private static final int LAYOUT_ACTIVITYDUEKEY = 41;

  private static final int LAYOUT_ACTIVITYFACEAUTHSETTING = 42;

  private static final int LAYOUT_ACTIVITYFACERECORD = 43;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 44;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 45;

  private static final int LAYOUT_ACTIVITYFOUNDBONG = 46;

  private static final int LAYOUT_ACTIVITYFOUNDDEVICE = 47;

  private static final int LAYOUT_ACTIVITYFRCYCLICDATE = 48;

  private static final int LAYOUT_ACTIVITYFRINFO = 49;

  private static final int LAYOUT_ACTIVITYFRUNLOCKRECORD = 50;

  private static final int LAYOUT_ACTIVITYFRVER = 51;

  private static final int LAYOUT_ACTIVITYG2GUIDE = 52;

  private static final int LAYOUT_ACTIVITYG2INSTRUCTION = 53;

  private static final int LAYOUT_ACTIVITYG3GATEWAYGUIDE = 54;

  private static final int LAYOUT_ACTIVITYG4GATEWAYGUIDE = 55;

  private static final int LAYOUT_ACTIVITYGATEWAYADDSUCCESS = 56;

  private static final int LAYOUT_ACTIVITYGATEWAYBINDEDLOCK = 57;

  private static final int LAYOUT_ACTIVITYGATEWAYDETAIL = 58;

  private static final int LAYOUT_ACTIVITYGATEWAYGUIDE = 59;

  private static final int LAYOUT_ACTIVITYGATEWAYLIST = 60;

  private static final int LAYOUT_ACTIVITYGOOGLEHOME = 61;

  private static final int LAYOUT_ACTIVITYHIDEINVALIDACCESS = 62;

  private static final int LAYOUT_ACTIVITYHOLIDAY = 63;

  private static final int LAYOUT_ACTIVITYICINFO = 64;

  private static final int LAYOUT_ACTIVITYICUNLOCKRECORD = 65;

  private static final int LAYOUT_ACTIVITYIMAGECHOOSEADDPIC = 66;

  private static final int LAYOUT_ACTIVITYIMAGECHOOSESHOWPIC = 67;

  private static final int LAYOUT_ACTIVITYIMAGESHOWPIC = 68;

  private static final int LAYOUT_ACTIVITYINSURANCE = 69;

  private static final int LAYOUT_ACTIVITYKEYFOBUNLOCKRECORD = 70;

  private static final int LAYOUT_ACTIVITYKEYINFO = 71;

  private static final int LAYOUT_ACTIVITYLOADING = 72;

  private static final int LAYOUT_ACTIVITYLOCKAUDIO = 73;

  private static final int LAYOUT_ACTIVITYLOCKFIRMWIREUPDATE = 74;

  private static final int LAYOUT_ACTIVITYLOCKFIRMWIREUPDATE2 = 75;

  private static final int LAYOUT_ACTIVITYLOCKINFO = 76;

  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 77;

  private static final int LAYOUT_ACTIVITYLOCKSOUND = 78;

  private static final int LAYOUT_ACTIVITYLOCKUSERMANAGE = 79;

  private static final int LAYOUT_ACTIVITYLOGIN = 80;

  private static final int LAYOUT_ACTIVITYLOOPDATE = 81;

  private static final int LAYOUT_ACTIVITYMAIN = 82;

  private static final int LAYOUT_ACTIVITYMALL = 83;

  private static final int LAYOUT_ACTIVITYMODIFYAUTOLOCKTIME = 84;

  private static final int LAYOUT_ACTIVITYMODIFYCYCLICFRPERIOD = 85;

  private static final int LAYOUT_ACTIVITYMODIFYCYCLICICPERIOD = 86;

  private static final int LAYOUT_ACTIVITYMODIFYCYCLICKEYFOB = 87;

  private static final int LAYOUT_ACTIVITYMODIFYKEYFOBPERIOD = 88;

  private static final int LAYOUT_ACTIVITYMODIFYLAMPTIME = 89;

  private static final int LAYOUT_ACTIVITYMODIFYPASSCODEPERIOD = 90;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 91;

  private static final int LAYOUT_ACTIVITYMODIFYQRCODECYCLICPERIOD = 92;

  private static final int LAYOUT_ACTIVITYMODIFYQRCODEPERIOD = 93;

  private static final int LAYOUT_ACTIVITYMORESERVICE = 94;

  private static final int LAYOUT_ACTIVITYMORESERVICEWEBPAGE = 95;

  private static final int LAYOUT_ACTIVITYMULTILANGUAGE = 96;

  private static final int LAYOUT_ACTIVITYMYINFO = 97;

  private static final int LAYOUT_ACTIVITYNBIOT = 98;

  private static final int LAYOUT_ACTIVITYOPERATERECORD = 99;

  private static final int LAYOUT_ACTIVITYPASSAGEMODE = 100;

  private static final int LAYOUT_ACTIVITYPASSCODEDISPLAYORHIDE = 101;

  private static final int LAYOUT_ACTIVITYPASSCODEINFO = 102;

  private static final int LAYOUT_ACTIVITYPASSCODEUNLOCKRECORD = 103;

  private static final int LAYOUT_ACTIVITYPASSWORDMANAGER = 104;

  private static final int LAYOUT_ACTIVITYPERMISSIONIMPORT = 105;

  private static final int LAYOUT_ACTIVITYPERMISSIONIMPORTFINISH = 106;

  private static final int LAYOUT_ACTIVITYPERMISSIONIMPORTSELECT = 107;

  private static final int LAYOUT_ACTIVITYPLUGUPGRADE = 108;

  private static final int LAYOUT_ACTIVITYPLUGUPGRADEGUIDE = 109;

  private static final int LAYOUT_ACTIVITYPOINTDETAIL = 110;

  private static final int LAYOUT_ACTIVITYPOINTMALL = 111;

  private static final int LAYOUT_ACTIVITYPRIVACYLOCK = 112;

  private static final int LAYOUT_ACTIVITYPROBLEM = 113;

  private static final int LAYOUT_ACTIVITYPURCHASE = 114;

  private static final int LAYOUT_ACTIVITYPWDVER = 115;

  private static final int LAYOUT_ACTIVITYQRCODEINFO = 116;

  private static final int LAYOUT_ACTIVITYQRCODEUNLOCK = 117;

  private static final int LAYOUT_ACTIVITYQRCODEUNLOCKRECORD = 118;

  private static final int LAYOUT_ACTIVITYRECEIVERINFO = 119;

  private static final int LAYOUT_ACTIVITYREGISTER = 120;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 121;

  private static final int LAYOUT_ACTIVITYREMOTEADDCARD = 122;

  private static final int LAYOUT_ACTIVITYREMOTEUNLOCKSWITCH = 123;

  private static final int LAYOUT_ACTIVITYRENTDETAIL = 124;

  private static final int LAYOUT_ACTIVITYREPAIRINFO = 125;

  private static final int LAYOUT_ACTIVITYRESETBUTTON = 126;

  private static final int LAYOUT_ACTIVITYSAFEQUESTION = 127;

  private static final int LAYOUT_ACTIVITYSCANGATEWAY = 128;

  private static final int LAYOUT_ACTIVITYSCANWIRELESSKEYFOB = 129;

  private static final int LAYOUT_ACTIVITYSCANWIRELESSKEYBOARD = 130;

  private static final int LAYOUT_ACTIVITYSCIENER = 131;

  private static final int LAYOUT_ACTIVITYSELECTACCOUNT = 132;

  private static final int LAYOUT_ACTIVITYSELECTBRANCH = 133;

  private static final int LAYOUT_ACTIVITYSELECTONLINELOCKS = 134;

  private static final int LAYOUT_ACTIVITYSETADMINPASSWORD = 135;

  private static final int LAYOUT_ACTIVITYSETDELETEPASSWORD = 136;

  private static final int LAYOUT_ACTIVITYSHARE = 137;

  private static final int LAYOUT_ACTIVITYSHOWSAFEQUESTION = 138;

  private static final int LAYOUT_ACTIVITYSLIDERVERIFY = 139;

  private static final int LAYOUT_ACTIVITYSMARTCUSTOM = 140;

  private static final int LAYOUT_ACTIVITYSTAFF = 141;

  private static final int LAYOUT_ACTIVITYSTAFFATTENDANCEDETAIL = 142;

  private static final int LAYOUT_ACTIVITYSTAFFINFO = 143;

  private static final int LAYOUT_ACTIVITYSWITCHLOCKANDUNLOCK = 144;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTTING = 145;

  private static final int LAYOUT_ACTIVITYTAMPERALERT = 146;

  private static final int LAYOUT_ACTIVITYTERIFY = 147;

  private static final int LAYOUT_ACTIVITYTRANSFERCONFIRM = 148;

  private static final int LAYOUT_ACTIVITYTRANSFERGATEWAY = 149;

  private static final int LAYOUT_ACTIVITYTRANSFERLOCK = 150;

  private static final int LAYOUT_ACTIVITYTURNONCARDISSUE = 151;

  private static final int LAYOUT_ACTIVITYUNLOCKRECORDSEARCH = 152;

  private static final int LAYOUT_ACTIVITYUPLOADLOCKDATA = 153;

  private static final int LAYOUT_ACTIVITYUPLOADLOG = 154;

  private static final int LAYOUT_ACTIVITYUSERLOCK = 155;

  private static final int LAYOUT_ACTIVITYUSERTERMS = 156;

  private static final int LAYOUT_ACTIVITYUSERUNLOCKRECORD = 157;

  private static final int LAYOUT_ACTIVITYUSERXIYI = 158;

  private static final int LAYOUT_ACTIVITYVIDEO = 159;

  private static final int LAYOUT_ACTIVITYWIRELESSKEYFOB = 160;

  private static final int LAYOUT_ACTIVITYWIRELESSKEYFOBDETAIL = 161;

  private static final int LAYOUT_ACTIVITYWIRELESSKEYBOARDDETAIL = 162;

  private static final int LAYOUT_ACTIVITYWIRELESSKEYBOARDLIST = 163;

  private static final int LAYOUT_ACTIVITYWORKDAYSETTING = 164;

  private static final int LAYOUT_ACTIVITYWORKINGTIMESETTING = 165;

  private static final int LAYOUT_ATTENDANCERANKITEM = 166;

  private static final int LAYOUT_CHOOSENETDIALOG = 167;

  private static final int LAYOUT_DIALOGLOCKSWITCHSTATE = 168;

  private static final int LAYOUT_DOORKEYNEWKEYITEM = 169;

  private static final int LAYOUT_DOORKEYSETTING = 170;

  private static final int LAYOUT_DOORKEYCARITEM = 171;

  private static final int LAYOUT_FACEAUTHPURCHASERECORDFRAGMENT = 172;

  private static final int LAYOUT_FACEAUTHUSAGERECORDFRAGMENT = 173;

  private static final int LAYOUT_FRAGMENTATTENDANCEDAYRECORD = 174;

  private static final int LAYOUT_FRAGMENTATTENDANCEMONTHRECORD = 175;

  private static final int LAYOUT_FRAGMENTBILL = 176;

  private static final int LAYOUT_FRAGMENTEKEYMANAGEMENT = 177;

  private static final int LAYOUT_FRAGMENTFR = 178;

  private static final int LAYOUT_FRAGMENTFRCYCLIC = 179;

  private static final int LAYOUT_FRAGMENTFRPERIOD = 180;

  private static final int LAYOUT_FRAGMENTFRPERMANENT = 181;

  private static final int LAYOUT_FRAGMENTICMANAGEMENT = 182;

  private static final int LAYOUT_FRAGMENTICPERIOD = 183;

  private static final int LAYOUT_FRAGMENTICPERMANENT = 184;

  private static final int LAYOUT_FRAGMENTICLOOP = 185;

  private static final int LAYOUT_FRAGMENTKEYFOBCYCLIC = 186;

  private static final int LAYOUT_FRAGMENTKEYFOBPERIOD = 187;

  private static final int LAYOUT_FRAGMENTKEYFOBPERMANENT = 188;

  private static final int LAYOUT_FRAGMENTPASSWORDMANAGEMENT = 189;

  private static final int LAYOUT_FRAGMENTQRCODECYCLIC = 190;

  private static final int LAYOUT_FRAGMENTQRCODEPERIOD = 191;

  private static final int LAYOUT_FRAGMENTQRCODEPERMANENT = 192;

  private static final int LAYOUT_FRAGMENTREMOTECONTROLDEVICE = 193;

  private static final int LAYOUT_FRAGMENTREPAIR = 194;

  private static final int LAYOUT_FRAGMENTSENDEKEY = 195;

  private static final int LAYOUT_FRAGMENTSENDPASSWORD = 196;

  private static final int LAYOUT_FRAGMENTSENDPASSWORDOLD = 197;

  private static final int LAYOUT_FRAGMENTSENDPASSWORDFORTHREE = 198;

  private static final int LAYOUT_GATEWAYITEM = 199;

  private static final int LAYOUT_GENPASSCODE = 200;

  private static final int LAYOUT_GENPASSCODELAYOUT = 201;

  private static final int LAYOUT_ITEMAUTHADMIN = 202;

  private static final int LAYOUT_ITEMBILL = 203;

  private static final int LAYOUT_ITEMBRANCH = 204;

  private static final int LAYOUT_ITEMCARDUNLOCKRECORD = 205;

  private static final int LAYOUT_ITEMCHAT = 206;

  private static final int LAYOUT_ITEMCYCLICDAY = 207;

  private static final int LAYOUT_ITEMDEPARTMENT = 208;

  private static final int LAYOUT_ITEMFAILUREIMPORT = 209;

  private static final int LAYOUT_ITEMFRUNLOCKRECORD = 210;

  private static final int LAYOUT_ITEMHOLIDAY = 211;

  private static final int LAYOUT_ITEMHOLIDAYLIST = 212;

  private static final int LAYOUT_ITEMHOTELLOCK = 213;

  private static final int LAYOUT_ITEMLISTSTRING = 214;

  private static final int LAYOUT_ITEMLOCK = 215;

  private static final int LAYOUT_ITEMLOCKDEVICE = 216;

  private static final int LAYOUT_ITEMLOCKPERMISSIONIMPORT = 217;

  private static final int LAYOUT_ITEMLOCKUSERMANAGE = 218;

  private static final int LAYOUT_ITEMMORESERVICE = 219;

  private static final int LAYOUT_ITEMMULTILAN = 220;

  private static final int LAYOUT_ITEMONLINELOCK = 221;

  private static final int LAYOUT_ITEMORDERRECORD = 222;

  private static final int LAYOUT_ITEMPOINTDETAIL = 223;

  private static final int LAYOUT_ITEMPURCHASE = 224;

  private static final int LAYOUT_ITEMPWDUNLOCKRECORD = 225;

  private static final int LAYOUT_ITEMQRCODE = 226;

  private static final int LAYOUT_ITEMQRCODEUNLOCKRECORD = 227;

  private static final int LAYOUT_ITEMRECOMMANDSTAFF = 228;

  private static final int LAYOUT_ITEMREPAIR = 229;

  private static final int LAYOUT_ITEMREPLY = 230;

  private static final int LAYOUT_ITEMSCANDEVICE = 231;

  private static final int LAYOUT_ITEMSCANKEYPAD = 232;

  private static final int LAYOUT_ITEMSCANWIFI = 233;

  private static final int LAYOUT_ITEMSEARCHTYPE = 234;

  private static final int LAYOUT_ITEMSHARE = 235;

  private static final int LAYOUT_ITEMSOUNDVOLUMN = 236;

  private static final int LAYOUT_ITEMSTAFF = 237;

  private static final int LAYOUT_ITEMTRANSFERGATEWAY = 238;

  private static final int LAYOUT_ITEMTRANSFERLOCK = 239;

  private static final int LAYOUT_ITEMUNLOCKRECORD = 240;

  private static final int LAYOUT_ITEMUSAGERECORD = 241;

  private static final int LAYOUT_ITEMUSERUNLOCKRECORD = 242;

  private static final int LAYOUT_ITEMWIRELESSKEYFOB = 243;

  private static final int LAYOUT_ITEMWIRELESSKEYBOARD = 244;

  private static final int LAYOUT_LAYOUTACCOUNTPASSWORD = 245;

  private static final int LAYOUT_LAYOUTACCOUNTPASSWORDCONFIRM = 246;

  private static final int LAYOUT_LAYOUTCREATEQRCODESUCCESS = 247;

  private static final int LAYOUT_LAYOUTLOCKSTATUS = 248;

  private static final int LAYOUT_LAYOUTRADIOREGISTER = 249;

  private static final int LAYOUT_LAYOUTSEARCH = 250;

  private static final int LAYOUT_LAYOUTSELECTCOUNTRY = 251;

  private static final int LAYOUT_LAYOUTSENDPASSCODESUCCESS = 252;

  private static final int LAYOUT_LAYOUTVERIFICATIONCODE = 253;

  private static final int LAYOUT_NAVHEADERMAIN = 254;

  private static final int LAYOUT_ONLINELOCKDROPDOWNLISTVIEWPOPWINDOW = 255;

  private static final int LAYOUT_POPWINDOWDOWNUPLISTSELECT = 256;

  private static final int LAYOUT_POPWINDOWDOWNUPPICSELECT = 257;

  private static final int LAYOUT_POPWINDOWUNLOCKAD = 258;

  private static final int LAYOUT_RECYCLEITEMDUEKEY = 259;

  private static final int LAYOUT_SENDEKEY = 260;

  private static final int LAYOUT_TRANSFERDIALOG = 261;

  private static final int LAYOUT_WORKDAYITEM = 262;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(262);
}
