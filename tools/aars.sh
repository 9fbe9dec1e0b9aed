#!/bin/bash
# Puts the classes of each AAR in BUILD_DIR/aar-files (copied there by maven-dependency-plugin) into
# BUILD_DIR/classes, since Maven puts no AAR on a class path. usage: tools/aars.sh BUILD_DIR
set -e
out="$1"; mkdir -p "$out/classes" "$out/aar"
for f in "$out"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  n="$(basename "$f" .aar)"
  [ "$out/aar/$n.done" -nt "$f" ] && continue
  rm -rf "$out/aar/$n"; mkdir -p "$out/aar/$n"
  (cd "$out/aar/$n" && jar xf "$f" classes.jar && cd "$out/classes" && jar xf "$out/aar/$n/classes.jar")
  rm -rf "$out/classes/META-INF/"*.kotlin_module.tmp 2>/dev/null || true
  touch "$out/aar/$n.done"
done
