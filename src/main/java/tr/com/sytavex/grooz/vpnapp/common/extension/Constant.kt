/*
 * Declares one top-level string constant holding an at-sign domain suffix.
 */
package tr.com.sytavex.grooz.vpnapp.common.extension

const val GroozMail = "@support.example"
