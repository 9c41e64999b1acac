// Stands in for the datepicker library's DPMode: pick one day, or several and confirm.
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE, MULTIPLE
}
