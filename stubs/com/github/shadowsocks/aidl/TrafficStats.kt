// Stand-in for shadowsocks-android's TrafficStats (not served): the type of a traffic report. The stand-in
// service reports no traffic, so only the type is used.
package com.github.shadowsocks.aidl

class TrafficStats
