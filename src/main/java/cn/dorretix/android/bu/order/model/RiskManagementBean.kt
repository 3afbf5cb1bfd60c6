package cn.dorretix.android.bu.order.model

/**
 * 风控检查结果
 */
typealias RiskManagementBean = List<RiskManagement>
