package cn.dorretix.android.arch.state

/**
 * 状态
 *
 * 存放应用中所有的状态。集中式存储管理应用的所有组件的状态
 */
interface State
