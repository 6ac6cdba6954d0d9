/*
 * Builds the options of a host started with no lobby and prints usage when given an error. It
 * frames the join links in a box of asterisks and finds the machine's host name and the user name
 * for the SSH link.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import org.apache.commons.cli.HelpFormatter
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options
import java.net.InetAddress

/** Options of a host started without a lobby: listen port and address, the SSH link details, no project, help. */
fun buildNoLobbyStarterCliOptions(): Options = Options()
  .addOption("p", "port", true, "port to listen on")
  .addOption("l", "listen", true, "address to listen on")
  .addOption(Option.builder().longOpt("ssh-link-host").hasArg().desc("host name for the SSH link").build())
  .addOption(Option.builder().longOpt("ssh-link-user").hasArg().desc("user name for the SSH link").build())
  .addOption(Option.builder().longOpt("ssh-link-port").hasArg().desc("port for the SSH link").build())
  .addOption(Option.builder().longOpt("no-project").desc("open no project").build())
  .addOption("h", "help", false, "print this help")

/** Prints [message] and the usage of [options]; the result fails with exit code 1. */
fun printHelpAndExitWithError(message: String, options: Options): CliResult {
  System.err.println(message)
  // The message goes to stderr, while HelpFormatter prints the usage to stdout.
  HelpFormatter().printHelp("<starter> [options] [project path] [keystore path]", options)
  // Exit code 1 and the same message go back to the caller.
  return CliResult(1, message)
}

fun prettyPrintLinks(tcpLink: String, httpsLink: String?, gatewayLink: String?, errors: List<String>) {
  // The https and gateway lines are dropped when null, and the error lines follow the links.
  val lines = listOfNotNull("Direct link: $tcpLink", httpsLink?.let { "Join link: $it" }, gatewayLink?.let { "Client link: $it" }) + errors
  // The rule is as wide as the longest line; lines of 20 and 30 characters give 30 asterisks above
  // and below.
  val rule = "*".repeat(lines.maxOf { it.length })
  println(listOf(rule, *lines.toTypedArray(), rule).joinToString("\n"))
}

fun getSshHostAddress(): String =
  InetAddress.getLocalHost().canonicalHostName ?: throw IllegalStateException("no host name for this machine")

fun getUserName(): String =
  System.getProperty("user.name")?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("no user name")
