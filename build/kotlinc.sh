#!/usr/bin/env bash
# Compiles the Kotlin sources with Kotlin 1.7.21's embeddable compiler and the kotlin-android-extensions
# plugin (kotlinx.android.synthetic against src/main/res); javac compiles the Java sources afterwards.
# $1: the tool jars' classpath, $2: the compile classpath.
set -euo pipefail
tools="$1"
classpath=$(tr ':' '\n' <<<"$2" | grep -v '\.aar$' | paste -sd:)
stamp=target/kotlinc.stamp
[ -f "$stamp" ] && [ -z "$(find src/main stubs/java target/generated-sources/r -newer "$stamp" -print -quit)" ] && exit 0
plugin=$(tr ':' '\n' <<<"$tools" | grep '/kotlin-android-extensions-[0-9.]*\.jar$')
java -cp "$tools" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -Xplugin="$plugin" \
  -P plugin:org.jetbrains.kotlin.android:package=pro.prisatra.moviex \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" \
  -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn -no-stdlib -no-reflect -jvm-target 1.8 -nowarn \
  -d target/classes -classpath "$classpath" src/main/java stubs/java target/generated-sources/r
touch "$stamp"
