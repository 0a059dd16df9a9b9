/*
 * Declares the command-line flags, which the options parser reads through their @Option
 * annotations, with each field taking its default when its flag is absent.
 */
package producer.datapipeline;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionsBase;

public class ServerOptions extends OptionsBase {
  @Option(name = "help", abbrev = 'h', help = "Prints usage info.", defaultValue = "true")
  public boolean help;

  @Option(
    name = "url",
    abbrev = 'u',
    help = "The server host.",
    category = "startup",
    defaultValue = "https://recv.pipeline.example/stream/jsontest/records"
  )
  public String url;


  /**
   * Only "f" selects a form post; any other value, not just "j", sends JSON.
   */
  @Option(
    name = "method",
    abbrev = 'm',
    help = "Context type : json, x-www-form-urlencoded  j or f",
    category = "startup",
    defaultValue = "j"
  )
  public String method;

  /**
   * The empty default makes the program print usage and stop.
   */
  @Option(
    name = "file",
    abbrev = 'f',
    help = "full name absolute file path",
    category = "startup",
    defaultValue = ""
  )
  public String file;
}
