#!/usr/bin/env bash
# Compiles the whole tree into a private temp dir, for a quick look at javac errors (the build itself is `mvn test`).
# Prints javac's errors. Usage: bash build/check.sh [grep-pattern-for-files]
cd "$(dirname "$0")/.."
( flock 9; python3 build/resources.py >/tmp/check-aapt.log 2>&1 || { echo "== aapt failed (old R kept) =="; grep -i error /tmp/check-aapt.log | head -40; } ) 9>/tmp/check.lock
[ -s target/cp.txt ] || mvn -q -B -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
out=$(mktemp -d)
find src/main/java stubs/sdk target/generated-sources/r -name '*.java' 2>/dev/null > $out/files
javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -d $out/classes \
  -cp "$(cat target/cp.txt):target/classes" @$out/files 2> $out/err
if [ -n "$1" ]; then grep -A3 "$1" $out/err | head -300; fi
echo "== $(grep -c ': error:' $out/err) errors; files with errors:"; grep ': error:' $out/err | cut -d: -f1 | sort | uniq -c | sort -rn | head -80
echo "(full log: $out/err)"
