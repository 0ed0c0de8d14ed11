/*
 * Parses /proc/meminfo into a map from each field name to its kB figure, and wraps such a map in
 * an immutable holder. readMemInfo reads the file line by line through a Guava LineProcessor that
 * fills its own HashMap. A Closer closes the reader whether parsing ends normally or with an
 * exception.
 */
package com.dravelin.common.utils;

import com.google.common.base.Charsets;
import com.google.common.collect.ImmutableMap;
import com.google.common.io.CharSource;
import com.google.common.io.CharStreams;
import com.google.common.io.Closer;
import com.google.common.io.Files;
import com.google.common.io.LineProcessor;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

/**
 * Memory information. All entries (in kB) as listed in /proc/meminfo.
 *
 * <p>Limitations: Only mentions what exists in /proc/meminfo.
 */
public class MemoryInfo {
  @Nullable public static MemoryInfo instance;

  public final ImmutableMap<String, Long> entries;

  public MemoryInfo(Map<String, Long> entries) {
    // Copies the given map, so later changes to the caller's map do not show here;
    // ImmutableMap.copyOf rejects null keys or values.
    this.entries = ImmutableMap.copyOf(entries);
  }

  public static Map<String, Long> readMemInfo() throws IOException {
    // Matches lines such as "MemTotal: 16384 kB", where group 1 is the name before the colon and
    // group 2 is the digits.
    Pattern pattern = Pattern.compile("(\\S+):\\s*(\\d+)\\s*kB");
    CharSource source = Files.asCharSource(new File("/proc/meminfo"), Charsets.UTF_8);
    LineProcessor<Map<String, Long>> processor =
        new LineProcessor<Map<String, Long>>() {
          private final HashMap<String, Long> results = new HashMap<>();

          @Override
          public boolean processLine(String line) {
            Matcher matcher = pattern.matcher(line);
            if (!matcher.matches()) {
              // A line without a kB unit is skipped, and reading goes on.
              return true;
            }
            String fieldName = matcher.group(1);
            String fieldValue = matcher.group(2);
            try {
              // A repeated name overwrites the earlier value, and a digit string too large for a
              // long throws and is skipped.
              results.put(fieldName, Long.valueOf(fieldValue));
            } catch (NumberFormatException e) {
              // ignore
            }
            return true; // continue parsing
          }

          @Override
          public Map<String, Long> getResult() {
            return results;
          }
        };
    Closer closer = Closer.create();
    Map<String, Long> result;
    try {
      Reader reader = closer.register(source.openStream());
      result = CharStreams.readLines(reader, processor);
    } catch (Throwable e) {
      // rethrow records the failure, so close() keeps it as the primary exception and suppresses
      // any error from closing.
      throw closer.rethrow(e);
    } finally {
      closer.close();
    }
    return result;
  }
}
